package com.valberex.mancityapp.android.host

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ticketing signed in, through the app's own screens (in its own class, as the SDK's singletons and Koin's compose scope outlive a test before it in the same process). */
@RunWith(RobolectricTestRunner::class)
class TicketingAuthorisingTest : StubServerTest() {
    private val host = Host(screenshots = false)

    /** Signed in, the Tickets card opens the ticketing screen: the SDK signs in with the user's ID token, asks the user's consent to bind the device, verifies and saves it, and shows the upcoming events. */
    @Test
    fun signedInTheTicketsCardAuthorisesTheDeviceAndOpensTheEvents() {
        host.signedIn()
        host.tap("Tickets")
        host.waitFor("I understand")
        host.tick("I understand that my tickets will only be available on this device.")
        assertFalse(server.requests().any { it.contains("verifyAndSaveDeviceIds") })
        host.tap("Authorise")
        host.settle(30_000) { server.requests().any { it.contains("verifyAndSaveDeviceIds") } }
        assertTrue(server.requests().any { it.contains("verifyAndSaveDeviceIds") })
        host.waitFor("City v Rovers")
        assertTrue(host.show("Ticketing: events").contains("City v Rovers"))
    }
}
