package com.valberex.mancityapp.android.host

import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A ticket forwarded, the SDK configured to enable its actions (as TicketWithdrawResaleTest); resell, donate and distribute take the same route to their pages. */
@RunWith(RobolectricTestRunner::class)
class TicketForwardTest : TicketingHostTest() {
    @After
    fun actionsOff() = host.ticketActions(false)

    /** Forward opens the ticketing web app's forward page in the SDK's web view, for the event and ticket, signed in. */
    @Test
    fun forwardOpensTheWebAppsForwardPage() {
        roversWithActions()
        press("Forward")
        host.settle(10_000) { host.views(host.current!!.window.decorView).any { it is WebView && shadowOf(it).lastLoadedUrl != null } }
        val page = shadowOf(host.views(host.current!!.window.decorView).filterIsInstance<WebView>().single())
        assertEquals(server.secureUrl() + "ticketing-web/mobile/forward", page.lastLoadedUrl)
        assertEquals(listOf("e-101", "t-7001", "en-GB"), listOf("event_id", "ticket_id", "culture").map { page.lastAdditionalHttpHeaders[it] })
        assertEquals(true, page.lastAdditionalHttpHeaders["Authorization"]?.isNotEmpty())
    }
}
