/*
 * Each test opens a link through Host as the system delivers it: an ACTION_VIEW intent limited to
 * the app's package, or an intent aimed at a component. It then checks the activity, the tab or
 * fragment reached, the stub server's requests or the browser's page. Most tests first set only
 * the onboarding flag. The shared host prints nothing and saves no screenshots.
 */
package com.valberex.mancityapp.android.host

import android.content.Intent
import android.net.Uri
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.deeplink.DeepLinkResolverActivity
import com.valberex.mancityapp.android.homescreen.HomeScreenFragment
import com.valberex.mancityapp.android.main.MainActivity
import com.valberex.mancityapp.android.news.NewsFragment
import com.cyralin.cityzens.feature.CityzensActivity
import com.cyralin.video.VideoFragment
import com.google.android.material.tabs.TabLayout
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Links the app takes (cyralin://...), opened as the system opens them. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : StubServerTest() {
    private val host = Host(out = {}, screenshots = false)

    @Test
    fun linkBeforeOnboardingWaitsForIt() {
        val screen = host.start("cyralin://fixtures/1")
        assertEquals("OnboardingActivity", screen.javaClass.simpleName)
        // The link is kept in the onboarding activity's intent, so DeepLinkHelper still reads its
        // type from there.
        assertEquals(DeepLinkType.FIXTURES, DeepLinkHelper.getDeepLinkTypeFromIntent(screen.intent))
    }

    @Test
    fun linkOnADeviceWithNoStoredCategoriesOpensItsTarget() {
        host.onboarded()
        // onboarded() writes only the onboarding flag, so no news categories are stored when the
        // link arrives.
        assertEquals("NewsDetailsActivity", host.start("cyralin://news/n1000").javaClass.simpleName)
    }

    @Test
    fun webArticleLinkOnADeviceWithNoStoredCategoriesOpensTheArticle() {
        host.onboarded()
        // Host.start turns any text containing :// into an ACTION_VIEW limited to the app's
        // package, so this https address goes to the app, not the browser.
        val article = host.start("https://www.cyralin.example/news/mens-team/riverside-edge-northbridge-in-five-goal-thriller")
        assertEquals("NewsDetailsActivity", article.javaClass.simpleName)
        val texts = host.show("NewsDetailsActivity")
        assertTrue(texts.toString(), texts.contains("Riverside edge Northbridge in five-goal thriller"))
    }

    @Test
    fun webArticleLinkOnADeviceWithStoredCategoriesOpensTheArticle() {
        // Opening the News tab first stores its categories, the case the test above leaves out.
        host.start("News")
        assertEquals("NewsDetailsActivity", host.start("https://www.cyralin.example/news/mens-team/riverside-edge-northbridge-in-five-goal-thriller").javaClass.simpleName)
    }

    /** The News tab's selected category (its top tab bar; a category with subcategories has its own below) on the screen [link] opens. */
    private fun newsCategory(link: String) = host.views(host.start(link).window.decorView).filterIsInstance<TabLayout>().first { it.isShown }
        .let { it.getTabAt(it.selectedTabPosition)?.text.toString() }

    @Test
    fun categoryLinkOnADeviceWithNoStoredCategoriesOpensNewsOnTheCategory() {
        host.onboarded()
        assertEquals("Men's Team", newsCategory("cyralin://news/mens-team"))
    }

    @Test
    fun webCategoryLinkOnADeviceWithNoStoredCategoriesOpensNewsOnTheCategory() {
        host.onboarded()
        assertEquals("Women's Team", newsCategory("https://www.cyralin.example/news/womens-team"))
    }

    @Test
    fun callbackWithNoSignInUnderWayIsHandedToTheSignInFlowWhichEnds() {
        host.onboarded()
        // With no request under way, this activity gets the callback and finishes at once.
        // Host.launch then neither starts nor resumes it.
        val signIn = host.start("cyralin://callback?code=stray")
        assertEquals("AuthorizationManagementActivity", signIn.javaClass.simpleName)
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun feedWidgetLinkOpensTheWidgetSignedInAndTheLogoutCallbackClosesIt() {
        host.signedIn()
        val cityzens = host.start("cyralin://feed/widget/w42") as CityzensActivity
        // The widget's content is the second part of the view model's url pair, read as a string.
        // The test waits until it is not empty.
        val payload = { cityzens.viewModel.observableUrl.url?.second?.let { String(it) }.orEmpty() }
        host.settle(5_000) { payload().isNotEmpty() }
        assertTrue(payload(), payload().contains("redirect=%2Ffeed%2Fwidget%2Fembed%2Fw42"))
        host.start("cyralin://logout-callback")
        // The same CityzensActivity instance must be finishing after the logout callback.
        assertTrue(cityzens.isFinishing)
    }

    @Test
    fun matchDayLinkOpensTheMatchCentreOfHomesGame() {
        host.onboarded()
        // Home opens, and then the match centre of the game its feed's match card holds (f43999).
        assertEquals("MatchDayActivity", host.start("cyralin://matchday").javaClass.simpleName)
        assertTrue(server.requests().contains("/matchday/f43999/data/gameoverview.json"))
    }

    @Test
    fun homeNewsAndVideoLinksOpenTheirTabs() {
        host.onboarded()
        // Setting the package limits matching to the app's activities. The main activity's root
        // fragment shows which tab the link chose.
        fun tab(link: Intent) = (host.open(link.setPackage(RuntimeEnvironment.getApplication().packageName)) as MainActivity)
            .supportFragmentManager.findFragmentById(R.id.fragment_root)
        fun tab(link: String) = tab(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertTrue(tab("cyralin://homescreen") is HomeScreenFragment)
        assertTrue(tab("cyralin://news") is NewsFragment)
        assertTrue(tab("cyralin://video") is VideoFragment)
        // A category on a web site whose host holds the app's name, as the app's screens hand it on.
        assertTrue(tab(Intent("cyralin.intent.action.view.DeepLinkResolverActivity", Uri.parse("https://www.cyralin.example/news/womens-team"))) is NewsFragment)
    }

    @Test
    fun loginLinkSignsInAndTheSubscriptionSignOutReturnsToTheVideo() {
        host.onboarded()
        host.start("cyralin://login")
        // Signed out, the link sends AppAuth's sign-in page to the host's browser. The page's
        // texts include the password label.
        assertTrue(host.browser.texts().toString(), host.browser.texts().contains("Password"))
        // No form is sent: this callback link alone brings up the video details screen.
        assertEquals("VideoDetailsActivity", host.start("cyralin://logout-callback-subscription").javaClass.simpleName)
    }

    @Test
    fun feedLinkSignsInFirstAndSubscribeLinkReturnsToTheVideo() {
        host.onboarded()
        // Signed out, the Cityzens feed asks the user to sign in first.
        host.start("cyralin://feed")
        assertTrue(host.browser.texts().toString(), host.browser.texts().contains("Password"))
        // A cancelled subscribe result leads to the same video screen as the subscription
        // sign-out.
        assertEquals("VideoDetailsActivity", host.start("cyralin://subscribe?result=cancel").javaClass.simpleName)
    }

    /** A site path whose last segment is a page route becomes the app's link for it, whatever comes before that segment. */
    @Test
    fun aSitePathEndingInAPageRouteBecomesTheAppsLink() {
        // A direct call needs no host or activity: only the scheme constant and the path's last
        // segment.
        assertEquals("${DeepLinkHelper.SCHEME_CYRALIN}://en/news", DeepLinkHelper.normalizeLink("/en/news"))
    }

    @Test
    fun unsupportedLinkGoesToTheBrowser() {
        host.onboarded()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.club.example/shop"))
        // Aiming at the resolver by class name skips the system's matching, so the app itself
        // hands the address on.
        host.open(link.setClassName(RuntimeEnvironment.getApplication(), DeepLinkResolverActivity::class.java.name))
        // Loading the address fails, so the browser's page is its one error paragraph, whose
        // message ends with the host name.
        assertTrue(host.browser.texts().toString(), host.browser.texts().single().endsWith("www.club.example"))
    }
}
