package com.valberex.mancityapp.android.host

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A distributed ticket, the SDK configured to enable its actions (as TicketWithdrawResaleTest). */
@RunWith(RobolectricTestRunner::class)
class TicketRecallTest : TicketingHostTest() {
    @After
    fun actionsOff() = host.ticketActions(false)

    /** A distributed ticket is recalled through its dialog: the API's call, and the event's tickets then show it the user's own. */
    @Test
    fun aDistributedTicketIsRecalledThroughItsDialog() {
        roversWithActions()
        host.swipe()
        host.swipe()
        press("Recall ticket")
        assertTrue(shows("Recall this ticket?", "Ticketing: recall dialog").contains("Your ticket for section N1, row 12, seat 103 will come back to you from its holder."))
        // The dialog's confirm is the one label the screen gives both kinds (the resale's).
        press("Withdraw")
        host.settle(10_000) { server.requests().any { it.contains("/distribution") } }
        assertTrue(server.requests().any { it.contains("/distribution") })
        reopened("City v Rovers", "Ticketing: recalled")
        host.swipe()
        host.swipe()
        val third = host.show("Ticketing: recalled ticket")
        assertTrue(third.toString(), third.contains("103") && third.contains("Forward"))
        assertFalse(third.toString(), third.contains("DISTRIBUTED") || third.contains("Jamie Reed • CRM-3003") || third.contains("Recall ticket"))
    }
}
