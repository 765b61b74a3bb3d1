package com.valberex.mancityapp.android.notification

/**
 * The notification JSON that WonderPush hands over (its model's input JSON): the custom payload
 * holds the name of the campaign that sent it.
 */
data class WonderPushNotification(val payload: Payload) {
    data class Payload(val campaignName: String)
}
