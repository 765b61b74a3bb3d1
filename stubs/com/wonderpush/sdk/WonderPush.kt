// Stand-in for the WonderPush SDK entry point (not served): no push service, no device id.
package com.wonderpush.sdk

import android.content.Context
import org.json.JSONObject

object WonderPush {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun getDeviceId(): String? = null

    @JvmStatic
    fun subscribeToNotifications() {
    }

    @JvmStatic
    fun unsubscribeFromNotifications() {
    }

    @JvmStatic
    fun putProperties(properties: JSONObject) {
    }

    @JvmStatic
    fun unsetProperty(name: String) {
    }

    @JvmStatic
    fun setLogging(enabled: Boolean) {
    }
}
