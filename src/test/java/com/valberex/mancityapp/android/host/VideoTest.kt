/*
 * Drives the Video tab and the video screens through Host, against the stub server, as a user
 * does. Each test checks three things: the screens Host prints (collected in shown), the request
 * paths the server saw, and the state of the player view. Tests that open a deep link start on
 * Home first. The paywall tests set sign-in, subscription or country before the same two taps, and
 * each setting leads to a different screen.
 */
package com.valberex.mancityapp.android.host

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import com.cyralin.cityzens.feature.R as CityzensResources
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.article.view.ArticleContentLayout
import com.valberex.mancityapp.android.media.brightcove.BrightcoveVideoActivity
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Video tab: its category lists, playing a video in the app's player (the Brightcove stand-in), premium videos. */
@RunWith(RobolectricTestRunner::class)
class VideoTest : StubServerTest() {
    /**
     * The app gives the package name for explicit intents and the string resources, so assertions
     * compare against the app's own words.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every screen dump Host prints lands here in order: last() is the latest screen, and first {
     * } finds a screen by its header line.
     */
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    /**
     * The view is looked up again on each call, so it follows whichever activity is on top; it
     * throws if that is not BrightcoveVideoActivity or it has no view.
     */
    private fun player() = (host.current as BrightcoveVideoActivity).getVideoView()!!

    @Test
    fun eachCategoryListsItsVideos() {
        host.start("Video")
        assertTrue(shown.last(), shown.last().contains("Interview: the manager on the Northbridge win"))
        host.tap("City+")
        // Joined with " | " so a failing assertion shows the whole screen in its message.
        val cityPlus = host.show("Video-City+").joinToString(" | ")
        assertTrue(cityPlus, cityPlus.contains("City+: inside the dressing room"))
    }

    @Test
    fun aFreeVideoPlaysPausesAndFinishes() {
        host.start("Video")
        // tap returns the activity the tap lands on, so its class name shows which screen opened.
        assertEquals("VideoDetailsActivity", host.tap("Highlights: Harbour Town 0-2 Riverside").javaClass.simpleName)
        // The exact path proves the video was fetched from the player's accounts API before it
        // played.
        assertTrue(server.requests().toString(), server.requests().contains("/accounts/test-account/videos/6400000000002"))
        // This host has no Play services, so there is no cast session: the video plays in the app's own player.
        val player = player()
        assertTrue(player.isPlaying)
        // The first tap pauses; the second resumes, and then the test waits up to 15 s for
        // playback to stop by itself.
        host.tap("Play / pause")
        assertFalse(player.isPlaying)
        host.tap("Play / pause")
        host.settle(15_000) { !player.isPlaying }
        // After it stops on its own, the test expects the player's position to be 12,000 ms.
        assertEquals(12_000L, player.getCurrentPosition())
    }

    @Test
    fun aVideoInTheStoryGoesFullScreenAndBack() {
        // A device on which the app ran before (it holds the categories that links are matched against).
        host.start("Home")
        // start with a URI returns the activity the deep link resolved to.
        val details = host.start("cyralin://video/v2002")
        val story = details.findViewById<ArticleContentLayout>(R.id.article_content)
        // The overlay click starts the inline player, and the 2 s settle lets it begin.
        story.findViewById<View>(R.id.video_overlay).performClick()
        host.settle(2_000)
        val inline = story.findViewById<McVideoView>(R.id.video_view)
        assertTrue(inline.isPlaying)
        // The two players never play together.
        assertFalse(player().isPlaying)
        // Each full_screen click makes the activity ask for sensor landscape on entering and
        // portrait on leaving, and the inline video keeps playing through both.
        inline.findViewById<View>(R.id.full_screen).performClick()
        host.settle(500)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, details.requestedOrientation)
        inline.findViewById<View>(R.id.full_screen).performClick()
        host.settle(500)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, details.requestedOrientation)
        assertTrue(inline.isPlaying)
    }

    @Test
    fun deepLinksOpenAVideoAndItsFurtherWatchingOpensTheNext() {
        host.start("Home")
        assertEquals("VideoDetailsActivity", host.start("cyralin://video/v2001").javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Two late goals turned the game"))
        // Further watching: the latest videos but this one; a tap plays the next in the same screen.
        host.tap("Interview: the manager on the Northbridge win")
        host.settle(2_000)
        // The "?" in the prefix matches the request for item v2011 itself, with its query, and not
        // a longer path.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("/content/v2011?") })
        assertEquals("6400000000011", player().currentVideo?.id)
        assertTrue(player().isPlaying)
        // A category's link opens the Video tab on that category.
        assertEquals("MainActivity", host.start("cyralin://video/training").javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Training: rondos before the derby"))
    }

    @Test
    fun aWebVideoLinkOpensTheVideo() {
        host.start("Home")
        // An https link sent to the resolver activity; setPackage keeps the intent inside this
        // app.
        val link = Intent("cyralin.intent.action.view.DeepLinkResolverActivity", Uri.parse("https://www.cyralin.example/citytv/highlights/v2002"))
        assertEquals("VideoDetailsActivity", host.open(link.setPackage(app.packageName)).javaClass.simpleName)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("/content/byurl?") && it.contains("v2002") })
        assertEquals("6400000000002", player().currentVideo?.id)
    }

    @Test
    fun aCityPlusVideoShowsThePaywallToASignedOutUser() {
        host.start("Video")
        // A signed-out user gets the paywall text, and the player never starts.
        host.tap("City+: the full ninety minutes against Northbridge")
        assertTrue(shown.last(), shown.last().contains("Subscribe for a month"))
        assertFalse(player().isPlaying)
    }

    @Test
    fun aVideoThatFailsToLoadSaysSoAndCloses() {
        host.start("Home")
        host.start("cyralin://video/v9999")
        // any() rather than last(), because the screen finishes after showing the message.
        assertTrue(shown.toString(), shown.any { it.contains(app.getString(R.string.video_error_and_exit)) })
        assertTrue(host.current!!.isFinishing)
    }

    @Test
    fun thePaywallsButtonSignsInAndASubscriberWatches() {
        // The subscription is set on the server first, so the user who signs in from the paywall
        // already holds it.
        server.subscribe("u1001")
        host.start("Video")
        host.tap("City+: the full ninety minutes against Northbridge")
        host.tap("Subscribe for a month")
        // A non-empty browser means the sign-in page opened.
        assertTrue(host.browser.texts().toString(), host.browser.texts().isNotEmpty())
        host.signIn()
        host.settle(10_000) { player().isPlaying }
        assertTrue(player().isPlaying)
    }

    @Test
    fun thePaywallsButtonOpensTheOffersToASignedInUserWithoutASubscription() {
        // Signed in but never subscribed, so the paywall button leads to the offers.
        host.signedIn()
        host.start("Video")
        host.tap("City+: the full ninety minutes against Northbridge")
        host.tap("Subscribe for a month")
        // City+ is sold in the country that the web site's country info gives this device (the stub server's api/cf/country_info).
        assertTrue(server.requests().toString(), server.requests().contains("/api/cf/country_info"))
        // Play Billing has no store on this device: the app says so in its own words, and nothing is bought.
        val offers = shown.first { it.startsWith("== SubscriptionActivity") }
        assertTrue(offers, offers.contains("City+ brings you every game, every goal"))
        assertTrue(offers, offers.contains(app.getString(CityzensResources.string.subscription_error_critical_title)))
        assertFalse(server.requests().any { it.contains("google/confirm") })
    }

    @Test
    fun aSignedInUserOutsideTheCityPlusCountriesIsToldItIsNotAvailable() {
        // Only the country code in the served country info changes, from GB to US.
        serveChanged("api/cf/country_info.json") { it.replace("\"GB\"", "\"US\"") }
        host.signedIn()
        host.start("Video")
        host.tap("City+: the full ninety minutes against Northbridge")
        host.tap("Subscribe for a month")
        host.waitFor(app.getString(R.string.no_stream_error_as_platform_shutdowns))
        assertTrue(host.show("VideoDetailsActivity-not-available").contains(app.getString(R.string.no_stream_error_as_platform_shutdowns)))
        // In that case the offers screen is never opened.
        assertFalse(shown.toString(), shown.any { it.startsWith("== SubscriptionActivity") })
    }

    @Test
    fun aListThatFailsToLoadSaysSo() {
        // Every content request fails from here on, before the tab loads.
        server.setDown("content", true)
        host.start("Video")
        assertTrue(shown.last(), shown.last().contains(app.getString(R.string.connection_error)))
    }
}
