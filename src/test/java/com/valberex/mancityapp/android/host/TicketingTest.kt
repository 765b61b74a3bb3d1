package com.valberex.mancityapp.android.host

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ticketing from My account's Tickets card: the SDK signs in to the ticketing API (the stub server's) and authorises the device. */
@RunWith(RobolectricTestRunner::class)
class TicketingTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it; println(it) }, screenshots = false)

    @Test
    fun signedOutTheTicketsCardStartsSignIn() {
        host.onboarded()
        host.open(Intent("cyralin.intent.action.view.MyAccountActivity").setPackage(app.packageName))
        host.tap("Tickets")
        assertTrue(host.browser.texts().toString(), host.browser.texts().contains("Sign in"))
        assertFalse(server.requests().any { it.contains("ticketing/") })
    }
}
