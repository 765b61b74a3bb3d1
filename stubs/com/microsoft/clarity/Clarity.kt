// Stand-in for Microsoft Clarity's entry point (not served): records no sessions.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {
    }
}
