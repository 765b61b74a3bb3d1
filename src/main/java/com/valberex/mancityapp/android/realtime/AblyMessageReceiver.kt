/*
 * Base broadcast receiver for the intents AblyManager sends. onReceive extracts the JSON string
 * extra and passes it to the subclass's handleMessage, or reports a NullPointerException when the
 * extra is absent. Subclasses can call reportException to record their own failures.
 */
package com.valberex.mancityapp.android.realtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.valberex.mancityapp.android.log.McLog

abstract class AblyMessageReceiver : BroadcastReceiver() {

    protected fun reportException(e: Throwable, jsonMessage: String) {
        // Using the subclass name as the message identifies which receiver failed in the crash
        // report.
        McCrashlytics.instance.recordException(Throwable(javaClass.simpleName, e))
        McLog.instance.logWarning(
            "Ably message exception in ${javaClass.simpleName}! " +
                    "Details: ${e.localizedMessage}, Json: $jsonMessage"
        )
    }

    abstract fun handleMessage(jsonMessage: String)

    override fun onReceive(context: Context, intent: Intent) =
        intent.getStringExtra("ably_json_message_extra")?.let { jsonMessage ->
            McLog.instance.logDebug("New message from Ably has been received: $jsonMessage")
            handleMessage(jsonMessage)
        } ?: reportException(NullPointerException(), "Received ABLY message is null!")
}
