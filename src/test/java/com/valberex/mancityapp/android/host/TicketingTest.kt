package com.valberex.mancityapp.android.host

import android.content.Intent
import app.compose2.GalroTroSdk
import app.data.ApiConfig
import app.data.DataModule
import app.devicebinding.VerificationResult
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

    /** The authorising rests on the API's device binding: the profile's first device is bound and verified, and once another holds it, this one is refused as the SDK's access forbidden. */
    @Test
    fun theTicketingApiBindsTheFirstDeviceAndRefusesAnother() = runBlocking {
        AndroidKeyStore.install()
        val api = server.secureUrl() + "ticketing/"
        GalroTroSdk.appContext = app
        DataModule.appContext = app
        DataModule.apiConfig = ApiConfig(api, api, "test-ticketing-key", "test-ticketing-secret", "test-tenant")
        // The ID token the sign-in server gives the test user (unsigned, as its tokens are).
        val claims = """{"sub":"u1001","exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + "."
        assertTrue(DataModule.getAuthenticationProviderByTenent().authenticate(idToken) is ApiResult.Success)
        assertEquals(VerificationResult.Verified, GalroTroSdk.createVerificationService().verifyDeviceId())
        assertTrue(DataModule.getSessionRepository().isOnboarded())

        serveChanged("ticketing/test-tenant/profiles/204811.json") { it.replace("\"boundDeviceId\": null", "\"boundDeviceId\": \"another-device\"") }
        DataModule.getAuthenticationProviderByTenent().authenticate(idToken)
        assertEquals(VerificationResult.AccessForbidden, GalroTroSdk.createVerificationService().verifyDeviceId())
        assertFalse(DataModule.getSessionRepository().isOnboarded())
    }
}
