/*
 * Sets FLAG_SECURE on an activity's window, which blocks screenshots and display on non-secure
 * screens, except in debug builds.
 */
package com.cyralin.ui.extensions

import android.view.WindowManager
import androidx.activity.ComponentActivity
import com.cyralin.common.ui.BuildConfig

fun ComponentActivity.setSecureFlag() {
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE,
    )
}

fun ComponentActivity.setSecureUnlessDebug() {
    if (!BuildConfig.DEBUG) setSecureFlag()
}
