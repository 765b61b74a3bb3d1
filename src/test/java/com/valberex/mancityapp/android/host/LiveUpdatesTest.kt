package com.valberex.mancityapp.android.host

import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Live updates during a game (stubs/data/matchday/f44001, kicked off 67 minutes ago): what is
 * published on the app's realtime channel (test-channel, the stand-in's name) reaches Home's match
 * card, the match centre's header and its commentary.
 */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    /** Home with the match card of the game under way, scrolled up to it as a user does. */
    private fun homeWithTheLiveGame(realtimeReachable: Boolean = true) {
        nextFixture("f44001")
        // Only what the test publishes: the stub data's own messages for the game are left out.
        serveChanged("realtime/test-channel.json") { "[]" }
        if (!realtimeReachable) server.realtime().shutdown()
        val main = host.start("Home")
        main.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        host.settle(1_000)
        host.show("Home")
    }

    private fun publish(name: String, data: String) {
        assertEquals(1, server.realtime().publish("test-channel", name, data))
        host.settle(2_000)
    }

    private fun overview(homeScore: Int, awayScore: Int, minute: String, awayScorers: String) = """
        {"homeTeamName": "Riverside Athletic", "homeTeamScore": $homeScore, "homeTeamScorers": [
          {"playerName": "Owen Castell", "timeScored": "23"}, {"playerName": "Rafael Duarte", "timeScored": "58", "isPenalty": true}],
         "awayTeamName": "Harbour Town", "awayTeamScore": $awayScore, "awayTeamScorers": [$awayScorers],
         "matchTime": "$minute", "isInCountdownMode": false, "isLive": true, "isPostMatch": false,
         "cityPlusCtaButtonLabel": "Watch live on CITY+", "cityPlusVideoId": "6400000000202", "videoId": "6400000000201",
         "headerPlaceholder": {"landscapeImage": null, "doNotCrop": true}}
    """

    @Test
    fun aGoalPublishedOnTheChannelShowsOnTheCardInTheHeaderAndAtTheTopOfTheCommentary() {
        homeWithTheLiveGame()
        val whitcombe = """{"playerName": "Dean Whitcombe", "timeScored": "41"}"""
        assertTrue(shown.last(), shown.last().contains("| 2 | 1 |"))
        publish("GameOverview_2450001", overview(2, 2, "71'", "$whitcombe, {\"playerName\": \"Callum Reyes\", \"timeScored\": \"70\"}"))
        val card = host.show("Home").joinToString(" | ")
        assertTrue(card, card.contains("| 2 | 2 |") && card.contains("71'"))

        host.tap("Harbour")
        assertTrue(shown.last(), shown.last().contains("Penalty converted"))
        publish("GameOverview_2450001", overview(2, 3, "78'", "$whitcombe, {\"playerName\": \"Callum Reyes\", \"timeScored\": \"70\"}, {\"playerName\": \"Nico Ferraz\", \"timeScored\": \"77\"}"))
        publish("Commentary_7001", """{"items": [{"id": "9007", "dateAdded": "2026-12-20T16:17:00", "title": "Harbour ahead",
            "content": "Ferraz turns in the rebound.", "matchTime": "77'", "icon": "goal"}], "currentPage": 0, "hasLoadMore": false}""")
        val matchDay = host.show("MatchDayActivity").joinToString(" | ")
        assertTrue(matchDay, matchDay.contains("Nico Ferraz (77')"))
        assertTrue(matchDay, matchDay.indexOf("Harbour ahead") in 0 until matchDay.indexOf("Penalty converted"))
    }

    @Test
    fun withTheRealtimeServiceUnreachableTheScreensShowTheLoadedData() {
        homeWithTheLiveGame(realtimeReachable = false)
        host.tap("Harbour")
        assertEquals("MatchDayActivity", host.current!!.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Dean Whitcombe (41')") && shown.last().contains("Penalty converted"))
    }

    @Test
    fun theMatchCentreOpenedFromTheFixturesListShowsTheStubDatasMessages() {
        host.start("Fixtures") // the men's game against Harbour is under way
        host.tap("Harbour")
        // stubs/data/realtime/test-channel.json: Harbour's equaliser, a few seconds after the match centre attached the channel.
        host.settle(10_000) { host.views(host.current!!.window.decorView).any { it is android.widget.TextView && it.isShown && it.text.contains("Harbour Town level again") } }
        val matchDay = host.show("MatchDayActivity").joinToString(" | ")
        assertTrue(matchDay, matchDay.contains("Joel Varga (69')"))
        assertTrue(matchDay, matchDay.indexOf("Harbour Town level again") in 0 until matchDay.indexOf("Penalty converted"))
    }
}
