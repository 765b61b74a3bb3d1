/*
 * Keeps one Handler on the main Looper, created on first access of the object.
 */
package com.cyralin.utils

import android.os.Handler
import android.os.Looper

internal object ContextHelper {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
}
