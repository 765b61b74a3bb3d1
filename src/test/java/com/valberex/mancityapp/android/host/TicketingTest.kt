package com.valberex.mancityapp.android.host

import android.content.Intent
import app.compose2.GalroTroSdk
import app.data.ApiConfig
import app.data.DataModule
import app.devicebinding.VerificationResult
import app.tickets2.EmeaTicketUseCase
import app.tickets2.TicketFetcher
import domain.ApiResult
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    /** The SDK's data module on the stub server's ticketing API (as GalroTroSDK.initialize sets it), signed in with the test user's ID token (unsigned, as the sign-in server's tokens are). */
    private suspend fun signInToTheApi() {
        AndroidKeyStore.install()
        val api = server.secureUrl() + "ticketing/"
        GalroTroSdk.appContext = app
        DataModule.appContext = app
        DataModule.apiConfig = ApiConfig(api, api, "test-ticketing-key", "test-ticketing-secret", "test-tenant")
        val claims = """{"sub":"u1001","exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + "."
        assertTrue(DataModule.getAuthenticationProviderByTenent().authenticate(idToken) is ApiResult.Success)
    }

    /** The authorising rests on the API's device binding: the profile's first device is bound and verified, and once another holds it, this one is refused as the SDK's access forbidden. */
    @Test
    fun theTicketingApiBindsTheFirstDeviceAndRefusesAnother() = runBlocking {
        signInToTheApi()
        assertEquals(VerificationResult.Verified, GalroTroSdk.createVerificationService().verifyDeviceId())
        assertTrue(DataModule.getSessionRepository().isOnboarded())

        serveChanged("ticketing/test-tenant/profiles/204811.json") { it.replace("\"boundDeviceId\": null", "\"boundDeviceId\": \"another-device\"") }
        signInToTheApi()
        assertEquals(VerificationResult.AccessForbidden, GalroTroSdk.createVerificationService().verifyDeviceId())
        assertFalse(DataModule.getSessionRepository().isOnboarded())
    }

    /** Withdrawing a resale and recalling a distribution call the API, and the event's tickets say so at the next request; a ticket no longer on resale can't be withdrawn again. */
    @Test
    fun withdrawAndRecallChangeTheTicketsForTheNextRequest() = runBlocking {
        signInToTheApi()
        val auth = DataModule.getAuthenticationProviderByTenent()
        assertTrue(TicketFetcher(auth, DataModule.getRemoteApi()).fetchTicket("t-7002") is ApiResult.Success)
        assertTrue(EmeaTicketUseCase(auth, DataModule.getRemoteApi()).getEmeaTickets("t-7003") is ApiResult.Success<*, *>)
        assertTrue(TicketFetcher(auth, DataModule.getRemoteApi()).fetchTicket("t-7002") is ApiResult.Failure)
        val info = (auth.refreshSession() as ApiResult.Success).payload
        val tickets = (DataModule.getRemoteApi().updateOrder(info.tenantId, info.userId, "e-101", info.typedAuthenticationToken, null) as ApiResult.Success).payload.list
        assertEquals(listOf("t-7001", "t-7002", "t-7003"), tickets.map { it.ticketId })
        assertFalse(tickets.any { it.isForResale || it.isDistributed })
        assertEquals("Alex Morgan", tickets.last().ownerName)
    }
}
