/*
 * Turns a stored JSON string into an AppAuth AuthState, giving null for null, empty or malformed
 * input.
 */
package com.cyralin.cityzens.common.authorization

import com.valberex.mancityapp.android.log.McLog
import net.openid.appauth.AuthState
import org.json.JSONException

object AuthStateUtil {

    fun fromJson(jsonString: String?): AuthState? {
        var authState: AuthState? = null
        if (jsonString != null && jsonString.isNotEmpty()) {
            try {
                authState = AuthState.jsonDeserialize(jsonString)
            } catch (ex: JSONException) {
                // Only JSONException is caught; it is logged and the result stays null.
                McLog.instance.logError("Auth state deserialization exception: " + ex.localizedMessage)
            }

        }
        return authState
    }
}
