package com.valberex.mancityapp.android.host

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ticketing's error screen (in its own class, as TicketingAuthorisingTest). */
@RunWith(RobolectricTestRunner::class)
class TicketingErrorTest : StubServerTest() {
    private val host = Host(screenshots = false)

    /** When the ticketing API's sign-in is down, the ticketing screen shows its connection error; a retry once it is back reaches the device's authorising. */
    @Test
    fun anApiErrorShowsTheErrorScreenAndRetryRecovers() {
        host.signedIn()
        server.setDown("ticketing/v1.0/sso/auth", true)
        host.tap("Tickets")
        host.waitFor("Retry")
        val error = host.show("Ticketing: error")
        assertTrue(error.toString(), error.contains("No connection") && error.contains("Retry"))

        server.setDown("ticketing/v1.0/sso/auth", false)
        host.tap("Retry")
        host.waitFor("I understand")
        assertTrue(host.show("Ticketing: after retry").contains("Authorise"))
    }
}
