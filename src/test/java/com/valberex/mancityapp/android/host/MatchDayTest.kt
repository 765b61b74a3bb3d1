package com.valberex.mancityapp.android.host

import android.Manifest
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.article.view.NextFixtureViewComponent
import com.valberex.mancityapp.android.mdc.component.stats.PassAccuracyChart
import com.valberex.mancityapp.android.mdc.component.stats.PossessionChart
import com.valberex.mancityapp.android.modelui.mdc.CommentaryList
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesModelConverter
import com.valberex.mancityapp.android.media.brightcove.BrightcoveVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The match centre, opened from the match card on Home as a user opens it: of a game under way
 * (stubs/data/matchday/f44001, kicked off 67 minutes ago), unless a test gives another.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDayTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    /** Home with the match card of [game], then a tap on it (by the test user signed in where [signedIn], a City+ subscriber where [subscriber]). */
    private fun openMatchCentre(game: String = "f44001", opponent: String = "Harbour Town", subscriber: Boolean = false, signedIn: Boolean = subscriber): FragmentActivity {
        nextFixture(game)
        // The live game's messages (stubs/data/realtime) are left to LiveUpdatesTest.
        serveChanged("realtime/test-channel.json") { "[]" }
        if (subscriber) server.subscribe("u1001")
        if (signedIn) host.signedIn()
        val main = host.start("Home")
        // The card's overview replaces it in the list; a list laid out before keeps the first story
        // at the top, with the new card above it: the user scrolls up to it.
        main.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        host.settle(1_000)
        return host.tap(opponent.substringBefore(' ')) as FragmentActivity
    }

    private fun listShowing(text: String) = host.views(host.current!!.window.decorView).filterIsInstance<RecyclerView>()
        .first { list -> host.views(list).any { it is TextView && it.isShown && it.text.contains(text) } }

    /** Scrolls the list that shows [text] to its end (or back to its top), as a user's swipe does, and prints the screen. */
    private fun scroll(text: String, toEnd: Boolean = true): String {
        val list = listShowing(text)
        list.scrollToPosition(if (toEnd) list.adapter!!.itemCount - 1 else 0)
        host.settle(1_000)
        return host.show("MatchDayActivity-$text").joinToString(" | ")
    }

    /** Whether [chart], drawn as it stands, is to be drawn again once [change] gives it a new value. */
    private fun redrawsOn(chart: View, change: () -> Unit): Boolean {
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        change()
        return chart.isDirty
    }

    private fun tab(title: String) = host.tap(title).let { host.settle(1_000); host.show("MatchDayActivity-$title").joinToString(" | ") }

    @Test
    fun matchCardOnHomeOpensTheMatchCentre() {
        val matchDay = openMatchCentre()
        assertEquals("MatchDayActivity", matchDay.javaClass.simpleName)
        assertTrue(server.requests().contains("/matchday/f44001/data/gameoverview.json"))
        // Its header plays the game's free live stream through the player (no City+ subscription).
        assertTrue(server.requests().contains("/accounts/test-account/videos/6400000000201"))
        assertTrue(shown.last(), shown.last().contains("Harbour") && shown.last().contains("Dean Whitcombe (41')"))
        // The first tab lists the commentary (matchcommentary-0.json).
        assertTrue(shown.last(), shown.last().contains("Penalty converted"))
        // The game is under way, so the match centre fetches its stats.
        val stats = tab("Stats")
        assertTrue(stats, stats.contains("Possession"))
        // A new share of possession redraws the chart, whose size stays the same.
        val possession = host.views(matchDay.window.decorView).filterIsInstance<PossessionChart>().first()
        assertTrue(redrawsOn(possession) { possession.setProgress(60) })
        // The possession chart takes most of the screen: the user scrolls to the stats below it.
        host.scrollTo("Shots on / off target")
        val below = host.show("MatchDayActivity-Stats-scrolled").joinToString(" | ")
        assertTrue(below, below.contains("Shots on / off target"))
    }

    @Test
    fun theMatchPreviewsNextFixtureOpensTheMatchCentreOfTheGameUnderWay() {
        host.onboarded()
        host.start("cyralin://news/n1004") // the preview's next-fixture block: the game under way, its kick-off time its button
        host.scrollTo(", KO ")
        // The block's binding finds its bound views by their tags and clears each one.
        val block = host.views(host.current!!.window.decorView).filterIsInstance<NextFixtureViewComponent>().single()
        assertTrue(host.views(block).none { (it.tag as? String).orEmpty().startsWith("binding_") })
        assertEquals("MatchDayActivity", host.tap(", KO ").javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Dean Whitcombe (41')"))
    }

    @Test
    fun lineUpsShowBothTeamsStartersAndSubstitutes() {
        openMatchCentre()
        assertTrue(tab("Line-ups").contains("Tomas Brandt"))
        assertTrue(scroll("Tomas Brandt").contains("Elliot Marsh"))
        scroll("Elliot Marsh", toEnd = false)
        // The switch above the list shows the other team.
        host.views(listShowing("Tomas Brandt")).filterIsInstance<TextView>().first { it.text.startsWith("Harbour") }.performClick()
        host.settle(1_000)
        assertTrue(scroll("Peter Nolan", toEnd = false).contains("Peter Nolan"))
        assertTrue(scroll("Peter Nolan").contains("Theo Barnes"))
    }

    @Test
    fun scoresShowTheOtherGames() {
        openMatchCentre()
        assertTrue(tab("Scores").contains("Northbridge Rovers"))
        val scores = scroll("Northbridge Rovers")
        assertTrue(scores, scores.contains("Kingsbay Albion") && scores.contains("Westmoor City"))
    }

    @Test
    fun aPlayerInTheStatsOpensHisFigures() {
        openMatchCentre()
        tab("Stats")
        tab("Player stats")
        val details = host.tap("Owen Castell", last = true)
        assertEquals("MatchDayPlayerStatsDetailsActivity", details.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Castell") && shown.last().contains("61 | Touches"))
        val passAccuracy = host.views(details.window.decorView).filterIsInstance<PassAccuracyChart>().first()
        assertTrue(redrawsOn(passAccuracy) { passAccuracy.setProgress(ObservableInt(70)) })
    }

    @Test
    fun aCommentaryPageKeepsItsItemsThroughAParcel() {
        val page = GlobalContext.get().get<CommentariesModelConverter>()
            .parseCommentaries(File("stubs/data/matchday/f44001/data/matchcommentary-0.json").readText())
        val parcel = Parcel.obtain().apply { writeParcelable(page, 0); setDataPosition(0) }
        val restored = parcel.readParcelable<CommentaryList>(CommentaryList::class.java.classLoader)!!
        assertTrue(page.isNotEmpty())
        assertEquals(page.toList(), restored.toList())
        assertEquals(page.commentator, restored.commentator)
        // Pages with other items differ.
        assertFalse(page == CommentaryList(page.commentator, page.currentPageNumber, page.isNextPage))
    }

    @Test
    fun anImageInTheCommentaryOpensFullScreenAndClosesBack() {
        val matchDay = openMatchCentre()
        host.tap("Half-time huddle")
        val image = matchDay.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertEquals("FullScreenImageFragment", image?.javaClass?.simpleName)
        image!!.requireView().findViewById<View>(R.id.backgroundImage).performClick()
        host.settle(1_000)
        assertEquals(null, matchDay.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun aFixtureBeforeKickOffOpensTheMatchCentreWithItsKickOffAndTheTabsTheirEmptyStates() {
        // The men's game at Eastfield kicks off in 90 minutes (stubs/data/footballdata/fixtures/43.json): the Fixtures tab opens its match centre.
        serveChanged("realtime/test-channel.json") { "[]" }
        host.start("Fixtures")
        host.scrollTo("Eastfield")
        val matchDay = host.tap("Eastfield")
        assertEquals("MatchDayActivity", matchDay.javaClass.simpleName)
        assertTrue(server.requests().contains("/matchday/f44002/data/gameoverview.json"))
        assertTrue(shown.last(), shown.last().contains("Eastfield") && shown.last().contains(matchDay.getString(R.string.kick_off_time, "")))
        assertTrue(shown.last(), shown.last().contains(matchDay.getString(R.string.commentary_empty_text)))
        assertTrue(tab("Line-ups").contains(matchDay.getString(R.string.match_day_custom_line_ups_no_items_label)))
        // No live scores are published before the game: the failed load shows the tab's error state.
        assertFalse(tab("Scores").contains("Riverside Athletic | 0"))
    }

    @Test
    fun theMatchReportOpensTheMatchCentreAtFullTime() {
        host.onboarded()
        host.start("cyralin://news/n1000")
        val matchDay = host.tap(host.current!!.getString(R.string.match_centre))
        assertEquals("MatchDayActivity", matchDay.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains(matchDay.getString(R.string.match_finished)) && shown.last().contains("Elliot Marsh (90+2')"))
        // The header plays the game's highlights.
        assertTrue(server.requests().contains("/accounts/test-account/videos/6400000000001"))
    }

    @Test
    fun theCityPlusButtonOpensTheOffersToASignedInUserWithoutASubscription() {
        openMatchCentre(signedIn = true)
        host.tap("Watch live on CITY+")
        assertTrue(shown.toString(), shown.any { it.startsWith("== SubscriptionActivity") })
    }

    @Test
    fun aSubscriberWatchesTheCityPlusLiveStreamInTheHeaderAndFullScreen() {
        val player = (openMatchCentre(subscriber = true) as BrightcoveVideoActivity).getVideoView()!!
        host.settle(5_000) { player.isPlaying }
        // A City+ subscriber gets the game's City+ stream, not its free one.
        assertEquals("6400000000202", player.currentVideo?.id)
        assertTrue(player.isPlaying)
        player.findViewById<View>(R.id.full_screen).performClick()
        host.settle(500)
        assertTrue(player.isFullScreen && player.isPlaying)
    }

    @Test
    fun leavingThePlayingLiveStreamHandsItToThePlaybackServiceAndItsNotificationOpensTheMatchCentre() {
        val matchDay = openMatchCentre()
        shadowOf(matchDay.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.home()
        val notifications = shadowOf(matchDay.getSystemService(NotificationManager::class.java)).allNotifications
        val playing = notifications.single().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        assertTrue(playing, playing.contains("Riverside Athletic v Harbour Town"))
        val reopened = host.tapNotification("ClubApp")
        assertEquals("MatchDayActivity", reopened.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Dean Whitcombe (41')"))
    }
}
