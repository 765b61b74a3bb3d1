/*
 * Forwards every received broadcast, whatever its intent, to the wrapper's consent push.
 */
package com.cyralin.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OneTrustBroadcastReceiver(
    private val wrapper: OneTrustWrapper
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        wrapper.sendConsentToAnalytics()
    }
}
