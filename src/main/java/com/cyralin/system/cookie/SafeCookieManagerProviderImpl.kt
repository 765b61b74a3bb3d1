/*
 * Obtains the WebView CookieManager and turns any Exception from getInstance into a null result.
 */
package com.cyralin.system.cookie

import android.webkit.CookieManager
import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.valberex.mancityapp.android.log.McLog

class SafeCookieManagerProviderImpl : SafeCookieManagerProvider {

    override fun getCookieManager(): CookieManager? {
        return try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            // The failure is recorded and logged before null is returned, so callers must handle
            // null.
            McCrashlytics.instance.recordException(e)
            McLog.instance.logError("Error obtaining system CookieManager: ${e}")
            null
        }
    }
}
