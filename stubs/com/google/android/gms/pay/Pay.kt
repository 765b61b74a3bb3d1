// Stand-in for play-services-pay's Pay entry point (not served).
package com.google.android.gms.pay

import android.content.Context

object Pay {
    @JvmStatic
    fun getClient(context: Context) = PayClient()
}
