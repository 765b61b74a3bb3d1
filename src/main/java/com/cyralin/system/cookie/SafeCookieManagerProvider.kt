/*
 * Returns the system CookieManager, or null when it cannot be obtained.
 */
package com.cyralin.system.cookie

import android.webkit.CookieManager

interface SafeCookieManagerProvider {
    fun getCookieManager(): CookieManager?
}
