/*
 * Opens app screens through their named intent actions, as the app starts them, and checks each
 * against the StubServer: which activity ends up in front, what text Host passes to its out
 * callback, and which requests the server logged. shown collects every text Host reports, so
 * shown.last() is the latest screen's text.
 */
package com.valberex.mancityapp.android.host

import android.content.Intent
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.preference.McPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens that the app starts by name, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    /**
     * Builds "cyralin.intent.action.view." plus the activity's simple name, limited to the app's
     * package so only the app can answer it; "SettingsActivity" gives
     * cyralin.intent.action.view.SettingsActivity.
     */
    private fun named(activity: String) = Intent("cyralin.intent.action.view.$activity").setPackage(app.packageName)

    @Test
    fun settingsShowNoProfileWhenSignedOut() {
        host.open(named("SettingsActivity"))
        assertTrue(shown.last(), shown.last().contains(app.getString(R.string.settings_permissions_title)))
        assertFalse(shown.last().contains(app.getString(R.string.pref_title_profile)))
    }

    @Test
    fun myAccountLoadsTheAccountCards() {
        assertEquals("MyAccountActivity", host.open(named("MyAccountActivity")).javaClass.simpleName)
        assertTrue(server.requests().any { it.startsWith("/config/cityapp/account") })
    }

    @Test
    fun cityzensWithoutSignInGoesBackToTheMainScreen() {
        // Without a signed-in user the Cityzens screen is not kept; the test expects MainActivity
        // in front instead.
        val activity = host.open(named("CityzensActivity").putExtra("extra_citizens_widget_id", "feed"))
        assertEquals("MainActivity", activity.javaClass.simpleName)
    }

    @Test
    fun articleOnHomeOpensItsDetails() {
        host.start("Home")
        val details = host.tap("Riverside edge Northbridge in five-goal thriller")
        assertEquals("NewsDetailsActivity", details.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("two late goals settled it"))
    }

    @Test
    fun videoOnHomeOpensItsDetails() {
        host.start("Home")
        // Below the match card and the featured story: the user scrolls to it.
        host.scrollTo("Highlights: Riverside 3-2 Northbridge")
        val details = host.tap("Highlights: Riverside 3-2 Northbridge")
        assertEquals("VideoDetailsActivity", details.javaClass.simpleName)
        assertTrue(server.requests().any { it.startsWith("/content/v2001") })
        assertTrue(shown.last(), shown.last().contains("Two late goals turned the game"))
    }

    @Test
    fun whatsNewOpensFromHomeWhenTheConfigTurnsItOn() {
        // Serves a config with whats_new true; the replace matches only the exact text
        // "whats_new": false, so different spacing in the data file would leave the config
        // unchanged.
        serveChanged("config/cityapp/android.json") { it.replace("\"whats_new\": false", "\"whats_new\": true") }
        // A device updated from an earlier version: not a fresh install, What's New not seen yet.
        GlobalContext.get().get<McPreferences>().apply {
            freshInstall = false
            currentAppVersion = "3.4.0"
            lastShownWhatsNewVersion = "3.4.0"
            whatsNewEnabled = true
        }
        host.onboarded()
        val activity = host.start()
        assertEquals("WhatsNewActivity", activity.javaClass.simpleName)
        assertFalse(activity.isFinishing)
    }
}
