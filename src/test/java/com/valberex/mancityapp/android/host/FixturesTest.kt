package com.valberex.mancityapp.android.host

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The Fixtures tab: each team's fixtures, results and league tables, as the stub server selects them by team and competition. */
@RunWith(RobolectricTestRunner::class)
class FixturesTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    private fun open(tab: String): String {
        host.tap(tab)
        host.settle(4_000)
        return host.show("MainActivity-$tab").joinToString(" | ")
    }

    @Test
    fun fixturesResultsAndTablesOfTwoTeams() {
        host.start("Fixtures")
        assertTrue(shown.last(), shown.last().contains("December 2026") && shown.last().contains("Harbour"))
        // An upcoming game's button hands its ticket address to the browser.
        host.scrollTo("Buy tickets")
        host.tap("Buy tickets")
        assertTrue(shown.toString(), shown.any { it.startsWith("== Browser") && it.contains("tickets.club.example") })
        val results = open("Results")
        assertTrue(results, results.contains("Mon 14 Dec") && results.contains("Northbridge"))
        val table = open("Tables")
        assertTrue(table, table.contains("Club") && table.contains("Northbridge"))
        val women = open("Women's")
        assertTrue(women, women.contains("Mon 21 Dec") && women.contains("Women's Super League"))
        assertTrue(server.requests().any { it.startsWith("/footballdata/fixtures?teamId=9660") })
    }

    @Test
    fun fixtureInPlayShowsItsLiveScoreAndOpensTheMatchCentre() {
        // The men's game against Harbour kicked off 67 minutes ago (stubs/data/footballdata/fixtures/43.json): the list polls its overview.
        host.start("Fixtures")
        host.settle(3_000)
        // The list shows the score of the game overview (stubs/data/matchday/f44001), not the feed's 0-0.
        assertTrue(shown.last(), host.show("MainActivity-Fixtures").joinToString(" | ").contains("Riverside | 2 | 1 | Harbour"))
        val matchDay = host.tap("Harbour")
        assertEquals("MatchDayActivity", matchDay.javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Dean Whitcombe (41')"))
    }

    @Test
    fun linksOpenTheirTeamAndTab() {
        host.onboarded()
        host.start("cyralin://results/9660")
        assertTrue(shown.last(), shown.last().contains("Sun 13 Dec") && shown.last().contains("Harbour"))
        host.start("cyralin://tables/9660/550")
        assertTrue(server.requests().contains("/footballdata/fixtures/table?competitionId=550&teamId=9660&lang=en"))
        assertTrue(shown.last(), shown.last().contains("1 | Harbour"))
        host.start("cyralin://tables/1050/671")
        assertTrue(server.requests().contains("/footballdata/fixtures/table?competitionId=671&teamId=1050&lang=en"))
        assertTrue(shown.last(), shown.last().contains("UEFA Youth League") && shown.last().contains("Nordhavn U19"))
        // The Youth League's table lies in its sections, each under its title.
        assertTrue(shown.last(), shown.last().contains("Pts | Knockout phase | 1 | Nordhavn"))
        host.start("cyralin://fixtures/6718")
        assertTrue(shown.last(), shown.last().contains("Northbridge U18"))
    }

    @Test
    fun teamWithNoMatchesShowsTheEmptyList() {
        serveChanged("footballdata/fixtures/43.json") { it.replace(Regex("(?s)\"fixtures\": \\[.*]"), "\"fixtures\": []") }
        host.start("Fixtures")
        assertTrue(shown.last(), shown.last().contains("No fixtures to show."))
    }

    @Test
    fun failedTableLoadShowsTheErrorState() {
        serveChanged("footballdata/fixtures/table/8.json") { it.replace("\"table\": {", "\"table\": [") }
        host.start("Fixtures")
        val table = open("Tables")
        assertTrue(table, table.contains("Something went wrong") && table.contains("Try again"))
        // The server answers again: the error's button, on top of the list, loads the table.
        Files.copy(StubServer.defaultData().resolve("footballdata/fixtures/table/8.json"), changed.resolve("footballdata/fixtures/table/8.json"), StandardCopyOption.REPLACE_EXISTING)
        val retried = open("Try again")
        assertTrue(retried, retried.contains("Northbridge") && !retried.contains("Something went wrong"))
    }
}
