package com.valberex.mancityapp.android.host

import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.R
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The match centre, opened from the match card on Home as a user opens it. */
@RunWith(RobolectricTestRunner::class)
class MatchDayTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    @Test
    fun matchCardOnHomeOpensTheMatchCentre() {
        // The next fixture has a live commentary, so Home shows its match card. Its match centre is a
        // path on the match-day host (stubs/data/matchday), which the app resolves against its gateway.
        // It kicked off an hour ago (the feed gives GMT): the game is under way, so the match centre
        // fetches its stats.
        serveChanged("app/v1/home.json") {
            it.replaceFirst("\"commentaryId\": null", "\"commentaryId\": 7001")
                .replaceFirst("\"matchDayCentreUrl\": null", "\"matchDayCentreUrl\": \"matchday/f44001\"")
                .replaceFirst("\"kickOff\": \"2026-12-20T15:00:00\"", "\"kickOff\": \"${LocalDateTime.now(ZoneOffset.UTC).minusHours(1).withNano(0)}\"")
        }

        val main = host.start("Home")
        // The card's overview replaces it in the list; a list laid out before keeps the first story
        // at the top, with the new card above it: the user scrolls up to it.
        main.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        host.settle(1_000)
        val matchDay = host.tap("Harbour")
        assertEquals("MatchDayActivity", matchDay.javaClass.simpleName)
        assertTrue(server.requests().contains("/matchday/f44001/data/gameoverview.json"))
        assertTrue(shown.last(), shown.last().contains("Harbour") && shown.last().contains("Dean Whitcombe (41')"))
        // The first tab lists the commentary (matchcommentary-0.json).
        assertTrue(shown.last(), shown.last().contains("Penalty converted"))
        host.tap("Stats")
        val stats = host.show("MatchDayActivity-Stats").joinToString(" | ")
        assertTrue(stats, stats.contains("Possession") && stats.contains("Corners"))
    }
}
