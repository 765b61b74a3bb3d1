/*
 * Drives the app end to end through a Host, backed by the sign-in server from StubServerTest. Each
 * test signs in or opens a screen by intent, taps its way through by visible text or view id, and
 * then checks three things: what the host printed, the requests the server received, and the
 * signed-in flag in McUserPreferences as read from Koin. shown collects every screen the host
 * prints, so shown.last() is always the latest one.
 */
package com.valberex.mancityapp.android.host

import android.content.Intent
import com.cyralin.cityzens.feature.CityzensActivity
import com.cyralin.myaccount.R
import com.valberex.mancityapp.android.media.brightcove.BrightcoveVideoActivity
import com.valberex.mancityapp.android.preference.McUserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Signing in and out through the sign-in server's pages, and what a signed-in user reaches. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it; println(it) }, screenshots = false)

    /**
     * The action is "cyralin.intent.action.view." plus the screen name, and the package limits
     * matching to this app's own activities.
     */
    private fun named(activity: String) = Intent("cyralin.intent.action.view.$activity").setPackage(app.packageName)
    /**
     * The flag is read from Koin's global container on each call, so after host.restart it shows
     * the state at that moment.
     */
    private fun signedIn() = GlobalContext.get().get<McUserPreferences>().userLoggedIn

    @Test
    fun signInFromMyAccountShowsTheUsersDetails() {
        val activity = host.signedIn()
        assertEquals("MyAccountActivity", activity.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Alex Morgan") && shown.last().contains("alex.morgan@example.com"))
        assertTrue(signedIn())
    }

    @Test
    fun theNextStartRefreshesAnExpiringSessionAndTheUserStaysSignedIn() {
        // AppAuth refreshes a token that expires within a minute: this one does so a few seconds after sign-in.
        server.tokenLifetime(63)
        host.signedIn()
        // The 63 s lifetime minus this 4 s wait leaves 59 s, which is inside the one-minute
        // margin, so the restart must refresh.
        Thread.sleep(4_000)
        host.restart()
        // This is a lambda so that each check counts afresh; one token request comes from sign-in
        // and the second from the refresh, which makes 2.
        val tokenRequests = { server.requests().count { it.contains("connect/token") } }
        host.settle(10_000) { tokenRequests() == 2 }
        // If settle ended without reaching the count, this assertion is what fails the test.
        assertEquals(2, tokenRequests())
        host.settle(2_000)
        assertTrue(signedIn())
        host.open(named("MyAccountActivity"))
        assertTrue(shown.last(), shown.last().contains("Alex Morgan"))
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndLeavesTheUserSignedOut() {
        host.open(named("MyAccountActivity"))
        host.tap(app.getString(R.string.signIn))
        host.signIn(password = "not-the-password")
        // The error text is read from the browser page, so it is the server's own message.
        assertTrue(host.browser.texts().toString(), host.browser.texts().contains("Wrong email or password."))
        assertFalse(signedIn())
    }

    @Test
    fun signOutEndsTheSessionOnTheServer() {
        host.signedIn()
        host.tap(app.getString(R.string.sign_out))
        assertTrue(server.requests().any { it.contains("connect/endsession") })
        assertFalse(signedIn())
    }

    @Test
    fun cityzensOpensSignedInWithTheSignedFeedRequest() {
        host.signedIn()
        val activity = host.tap("Cityzens Feed") as CityzensActivity
        assertFalse(activity.isFinishing)
        // The URL is paired with a POST payload, and that payload must carry the ID token.
        val (url, payload) = activity.viewModel.observableUrl.url!!
        assertTrue(url, url.endsWith("/cityzens/applogin"))
        assertTrue(String(payload!!).contains("id_token="))
        // single() also requires exactly one shown view with the second_image id.
        assertEquals("SettingsActivity", host.tap(host.shown(R.id.second_image).single()).javaClass.simpleName)
    }

    @Test
    fun myAccountCardsOpenTheirTargets() {
        host.signedIn()
        host.tap("Membership")
        assertTrue(host.show("MyAccount-Membership").contains("Membership"))
        host.back()
        host.tap("Club shop orders")
        // External links open in the host's browser, whose current address is compared here.
        assertEquals("https://shop.footballclub.example/orders", host.browser.address)
        host.tap(app.getString(R.string.help_center_button))
        assertEquals("https://club.example/help", host.browser.address)
        assertEquals("SettingsActivity", host.tap(app.getString(R.string.settings_content_description)).javaClass.simpleName)
    }

    @Test
    fun aSubscriberWatchesACityPlusVideo() {
        server.subscribe("u1001")
        host.signedIn()
        host.start("Video")
        val details = host.tap("City+: the full ninety minutes against Northbridge") as BrightcoveVideoActivity
        // The subscription text is absent because the server marked u1001 as a subscriber before
        // sign-in.
        assertFalse(shown.last(), shown.last().contains("Subscribe for a month"))
        assertTrue(details.getVideoView()!!.isPlaying)
    }
}
