/*
 * Turns on edge-to-edge drawing with dark-style system bars. The bars are either tinted, with the
 * status bar taken from a shared color resource and the navigation bar from a fixed translucent
 * scrim, or fully transparent.
 */
package com.cyralin.ui.extensions

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.cyralin.common.ui.R as CommonUiResourceIds

/**
 * Alpha 0xcc is 204 of 255, about 80% opaque.
 */
private val scrimColor = Color.argb(0xcc, 0, 0x18, 0x38)

fun ComponentActivity.applyEdgeToEdgeTheme() {
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(
            getColorCompat(CommonUiResourceIds.color.status_bar),
        ),
        navigationBarStyle = SystemBarStyle.dark(
            scrimColor,
        ),
    )
}

fun ComponentActivity.applyTransparentEdgeToEdge() {
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
    )
}
