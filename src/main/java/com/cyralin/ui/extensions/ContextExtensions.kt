/*
 * Context helpers that wrap ContextCompat for colors, drawables, the notification permission and
 * receiver registration, plus a screen-width check for tablets. The two receiver variants differ
 * only in the exported flag they pass to registerReceiverWithFlags.
 */
package com.cyralin.ui.extensions

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * ContextCompat.getDrawable is nullable, and the !! turns a null result into a
 * NullPointerException.
 */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

/**
 * Pixel width divided by density gives dp, e.g. 1080 px at density 2.625 is about 411.4 dp.
 */
fun Context.getScreenWidthDp(): Float = resources.displayMetrics.run { widthPixels / density }

fun Context.hasNotificationPermission(): Boolean = when {
    // Before API 33, POST_NOTIFICATIONS is not a runtime permission, so it is reported as granted.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> true
    else -> ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
}

/**
 * With a 600 dp threshold, the 411 dp width above is not a tablet, while 1600 px at density 2 (800
 * dp) is.
 */
fun Context.isTablet(): Boolean = getScreenWidthDp() >= 600f

fun Context.registerReceiverWithFlags(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    flags: Int,
) {
    ContextCompat.registerReceiver(this, receiver, filter, flags)
}

fun Context.registerNotExportedReceiver(
    receiver: BroadcastReceiver,
    filter: IntentFilter
) {
    registerReceiverWithFlags(receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}

/**
 * Broadcasts from other apps are delivered to this receiver too.
 */
fun Context.registerExportedReceiver(
    receiver: BroadcastReceiver,
    filter: IntentFilter
) {
    registerReceiverWithFlags(receiver, filter, ContextCompat.RECEIVER_EXPORTED)
}
