/*
 * Receives Firebase push messages, logs each one to analytics as a "received" notification, then
 * hands it to WonderPush and, only if WonderPush declines it, to Braze. Campaign name comes from
 * the WonderPush payload JSON parsed with Gson, and source and medium come from query parameters
 * of the message's target URL. If neither SDK claims the message, an error is logged. New push
 * tokens go to WonderPush.
 */
package com.valberex.mancityapp.android.notification

import androidx.core.net.toUri
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.ga360.Notification
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.utils.getQueryParameterOrEmpty
import com.wonderpush.sdk.push.fcm.FirebaseMessagingService as WonderPushFirebaseMessagingService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CityNotificationListenerService : FirebaseMessagingService(), KoinComponent {

    private val iga360Provider: Iga360Provider by inject()
    private val gson: Gson by inject()

    /**
     * Any Exception thrown while decoding or logging is caught and logged as a warning with the
     * raw data map, so an undecodable message does not stop delivery in onMessageReceived.
     */
    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        try {
            val notificationModel =
                WonderPushFirebaseMessagingService.notificationModelFromRemoteMessage(remoteMessage, applicationContext)

            // logs notification for GA
            val wonderPushNotification = gson.fromJson(notificationModel.inputJSONString, WonderPushNotification::class.java)
            val campaignName = wonderPushNotification.payload.campaignName
            val url = notificationModel.targetUrl.toUri()
            val medium = url.getQueryParameterOrEmpty(MEDIUM_KEY)
            val source = url.getQueryParameterOrEmpty(SOURCE_KEY)

            iga360Provider.logNotification(Notification(RECEIVED_ACTION_LABEL, campaignName, source, medium))
        } catch (e: Exception) {
            McLog.logWarning("Error decoding notification: ${remoteMessage.data}")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Analytics logging runs before delivery, so it is attempted for every message whichever
        // SDK ends up handling it.
        handleRemoteMessage(remoteMessage)
        val handledByWonderPush = WonderPushFirebaseMessagingService.onMessageReceived(applicationContext, remoteMessage)

        // Braze is only asked when WonderPush did not handle the message
        if(!handledByWonderPush && !BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context = this, remoteMessage = remoteMessage)) {
            McLog.logError("Unknown notification format! Push from: ${remoteMessage.from}")
        }
    }

    /**
     * The token is forwarded only to WonderPush; Braze is not given it here.
     */
    override fun onNewToken(token: String) {
        WonderPushFirebaseMessagingService.onNewToken(applicationContext, token)
    }
}
