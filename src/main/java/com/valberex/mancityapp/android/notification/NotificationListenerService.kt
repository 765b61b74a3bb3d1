/*
 * Receives Firebase Cloud Messaging pushes and hands them to the WonderPush SDK. Each message is
 * first test-decoded into a NotificationPayload so that undecodable data gets logged. It is then
 * passed to WonderPush, and a false result is logged as an unknown format. Refreshed tokens are
 * forwarded to WonderPush as well, and the context, tracker and Gson instances come lazily from
 * Koin.
 */
package com.valberex.mancityapp.android.notification

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.valberex.mancityapp.android.ga360.Ga360Tracker
import com.valberex.mancityapp.android.log.AppLog
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.wonderpush.sdk.push.fcm.FirebaseMessagingService as WonderPushMessagingService

class NotificationListenerService : FirebaseMessagingService(), KoinComponent {

    private val appContext: Context by inject()

    private val ga360Tracker: Ga360Tracker by inject()

    private val gson: Gson by inject()

    /**
     * Every exception, from the model conversion, the Gson parse or the null check, is caught and
     * logged with the raw data map. Decoding therefore never stops onMessageReceived from reaching
     * WonderPush.
     */
    private fun decodeNotification(remoteMessage: RemoteMessage) {
        try {
            val model = WonderPushMessagingService.notificationModelFromRemoteMessage(remoteMessage, appContext)
            val content = gson.fromJson(model.inputJSONString, NotificationPayload::class.java).content()
            // The decoded payload is not used further; a missing payload ends in the error log below.
            if (content == null) throw NullPointerException()
        } catch (e: Exception) {
            AppLog.warn("Error decoding notification: ${remoteMessage.data}")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        decodeNotification(remoteMessage)

        if (!WonderPushMessagingService.onMessageReceived(appContext, remoteMessage)) {
            AppLog.error("Unknown notification format! Push from: ${remoteMessage.from}")
        }
    }

    override fun onNewToken(token: String) {
        WonderPushMessagingService.onNewToken(appContext, token)
    }
}
