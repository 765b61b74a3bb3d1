package com.valberex.mancityapp.android.host

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ticket's actions, the SDK configured to enable them as an embedding app does (one class each: each opens the SDK's activity). */
@RunWith(RobolectricTestRunner::class)
class TicketWithdrawResaleTest : TicketingHostTest() {
    @After
    fun actionsOff() = host.ticketActions(false)

    /** A ticket on resale is withdrawn through its dialog: the API's call, and the event's tickets then show it off resale, to be forwarded. */
    @Test
    fun aTicketOnResaleIsWithdrawnThroughItsDialog() {
        roversWithActions()
        host.swipe()
        press("Withdraw from resale")
        assertTrue(shows("Withdraw from resale?", "Ticketing: withdraw dialog").contains("Your ticket for section N1, row 12, seat 102 will be taken off resale and stay yours."))
        press("Withdraw")
        host.settle(10_000) { server.requests().any { it.contains("/tickets-on-resale") } }
        assertTrue(server.requests().any { it.contains("/tickets-on-resale") })
        assertFalse(reopened("City v Rovers", "Ticketing: withdrawn").contains("ON RESALE"))
        host.swipe()
        val second = host.show("Ticketing: withdrawn ticket")
        assertTrue(second.toString(), second.contains("Forward") && !second.contains("Withdraw from resale"))
    }
}
