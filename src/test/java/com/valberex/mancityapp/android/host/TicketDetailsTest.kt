package com.valberex.mancityapp.android.host

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketDetailsTest : TicketingHostTest() {
    private fun described(description: String) = nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }

    /**
     * An event's tickets show in a pager, their barcodes hidden until the time the configuration
     * sets before the event (a week away: hidden; two hours away: shown); a ticket opens expanded,
     * and its barcode full screen.
     */
    @Test
    fun theBarcodeShowsFromTheEventsTimeAndOpensExpandedAndFullScreen() {
        authorised()
        host.tap("City v United")
        assertTrue(shows("2 tickets", "Ticketing: event a week away").any { it.startsWith("Your barcode shows", ignoreCase = true) })
        assertFalse(described("Ticket barcode"))
        host.back()
        host.tap("City v Rovers")
        val details = shows("3 tickets", "Ticketing: event today")
        assertTrue(details.toString(), details.contains("Alex Morgan • CRM-204811") && details.contains("ON RESALE") && details.none { it.startsWith("Your barcode shows", ignoreCase = true) })
        assertTrue(described("Ticket barcode"))
        host.tap("Seat")
        assertTrue(shows("Tariff", "Ticketing: expanded ticket").contains("Owner"))
        host.tap("Ticket barcode")
        host.settle(2_000) { described("Expanded barcode") }
        host.show("Ticketing: full-screen barcode")
        assertTrue(described("Expanded barcode"))
    }
}
