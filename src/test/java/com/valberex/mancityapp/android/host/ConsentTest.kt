/*
 * Starts the app on Home, sends the consent broadcast, then reads the log lines under the FA tag
 * until a storage-consent line appears. The host prints nothing and saves no screenshots.
 */
package com.valberex.mancityapp.android.host

import android.content.Intent
import android.util.Log
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Consent: OneTrust's "OTConsentUpdated" broadcast hands the user's consent (denied, from the stand-in) to Google's consent mode. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest : StubServerTest() {

    @Test
    fun consentUpdateReachesTheAnalyticsConsentSettings() {
        // Makes Log.isLoggable answer true for this tag, so log lines that depend on that check
        // reach ShadowLog.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        val host = Host(out = {}, screenshots = false)
        host.start("Home")
        fun consent() = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("Setting storage consent") }
        // No such line before the broadcast proves that the later one comes from it.
        assertFalse(consent().toString(), consent().any())
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("OTConsentUpdated"))
        host.settle(5_000) { consent().any() }
        assertTrue(consent().toString(), consent().any { it.contains("ad_storage=denied,analytics_storage=denied") })
    }
}
