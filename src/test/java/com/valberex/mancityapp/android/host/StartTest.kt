/*
 * Starts the app through Host against the StubServer and checks where each kind of start ends. A
 * first start ends in onboarding, and an onboarded start reaches MainActivity with its five tabs.
 * Build tags of test-keys stop the splash, a raised minimumVersion shows the update dialog, and a
 * home feed that carries a campaign opens the campaign screen. Each test makes its own Host, as
 * they differ in buildTags and in the out callback.
 */
package com.valberex.mancityapp.android.host

import androidx.fragment.app.FragmentActivity
import com.cyralin.video.VideoFragment
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.fixture.fragment.FixtureCategoryFragment
import com.valberex.mancityapp.android.homescreen.HomeScreenFragment
import com.valberex.mancityapp.android.main.MainActivity
import com.valberex.mancityapp.android.news.NewsFragment
import com.valberex.mancityapp.android.shop.ShopCentreFragment
import com.valberex.mancityapp.android.splashscreen.SplashScreenActivity
import com.valberex.mancityapp.android.update.UpdateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : StubServerTest() {
    @Test
    fun firstStartFetchesCategoriesAndGoesToOnboarding() {
        val host = Host(out = {}, screenshots = false)
        host.start()
        assertEquals("OnboardingActivity", host.current!!.javaClass.simpleName)
        assertTrue(server.requests().any { it.startsWith("/meta/newscategories") })
        assertTrue(server.requests().any { it.startsWith("/meta/videocategories") })
    }

    @Test
    fun onboardedStartOpensMainScreenAndEachTab() {
        val host = Host(out = {}, screenshots = false)
        host.onboarded()
        val main = host.start() as MainActivity
        assertNull(main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment.tag))
        listOf(
            "Home" to HomeScreenFragment::class, "News" to NewsFragment::class, "Video" to VideoFragment::class,
            "Fixtures" to FixtureCategoryFragment::class, "Buy" to ShopCentreFragment::class,
        ).forEach { (title, type) ->
            host.openTab(title)
            // Each tab title must put a fragment of the paired class into R.id.fragment_root; the
            // title is the failure message.
            assertTrue(title, type.isInstance(main.supportFragmentManager.findFragmentById(R.id.fragment_root)))
        }
    }

    @Test
    fun rootedDeviceIsToldSoAndTheSplashGoesNoFurther() {
        val shown = mutableListOf<String>()
        // With buildTags "test-keys" the first text Host reports must carry the rooted-device
        // error string.
        val splash = Host(out = { shown += it }, screenshots = false, buildTags = "test-keys").start()
        assertTrue(shown.first().contains(splash.getString(R.string.error_rooted_device)))
        assertTrue(splash is SplashScreenActivity && splash.isFinishing)
        // The splash ends before any network call: the StubServer logged no request.
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun configThatForcesAnUpdateShowsTheUpdateDialog() {
        serveChanged("config/cityapp/android.json") {
            it.replace(Regex("\"minimumVersion\"\\s*:\\s*\"[^\"]*\""), "\"minimumVersion\": \"99.0\"")
        }
        val host = Host(out = {}, screenshots = false)
        host.onboarded()
        val main = host.start() as FragmentActivity
        assertNotNull(main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment.tag))
    }

    @Test
    fun homeFeedWithACampaignOpensTheCampaignScreen() {
        // Swaps the null campaign for one with an empty imageUrl; the replace needs the exact text
        // "campaign": null in home.json.
        serveChanged("app/v1/home.json") {
            it.replace("\"campaign\": null", """"campaign": {"id": "winter", "title": "Winter sale", "subtitle": "Kits and gifts",
                "imageUrl": "", "button": {"text": "Shop now", "url": "https://shop.footballclub.example"}}""")
        }
        val shown = mutableListOf<String>()
        val host = Host(out = { shown += it }, screenshots = false)
        host.onboarded()
        val campaign = host.start()
        assertEquals("CampaignActivity", campaign.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Winter sale"))
        // single() fails unless exactly one view with id icon_image is shown; its tap is expected
        // to finish the campaign screen.
        host.tap(host.shown(R.id.icon_image).single())
        assertTrue(campaign.isFinishing)
    }

}
