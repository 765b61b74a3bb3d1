// Stand-in for Google Mobile Ads' MobileAds (the ads API classes are not served): nothing to start, no debug menu.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun openDebugMenu(context: Context, adUnitId: String) {
    }
}
