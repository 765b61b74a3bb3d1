package com.valberex.mancityapp.android.host

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketingErrorsTest : TicketingHostTest() {

    /** Events that fail to load show the SDK's error screen, whose retry loads them once the API answers again (a minute on: sooner, the SDK answers a first page from its cache); an event with no tickets shows its count and no pager. */
    @Test
    fun aFailedLoadShowsTheErrorScreenWithRetryAndAnEventWithoutTicketsItsEmptyState() {
        val events = "ticketing/test-tenant/v1.0/profiles/204811/events"
        server.setDown(events, true)
        authorised()
        assertTrue(shows("Something went wrong", "Ticketing: events error").contains("Try again"))
        val failed = System.currentTimeMillis()
        server.setDown(events, false)
        host.settle(62_000) { System.currentTimeMillis() - failed > 61_000 }
        press("Try again")
        shows("City v Rovers", "Ticketing: events again")
        scrollDown()
        host.tap("City v Albion")
        val empty = shows("0 tickets", "Ticketing: event without tickets")
        assertTrue(empty.toString(), empty.contains("0 tickets") && empty.none { it.contains("TICKET OWNER") })
    }
}
