/*
 * Ends a service's foreground state through ServiceCompat, either removing its notification or
 * detaching it so that it stays shown after the service leaves the foreground.
 */
package com.cyralin.ui.extensions

import android.app.Service
import androidx.core.app.ServiceCompat

fun Service.stopForegroundCompat(behaviour: Int) {
    ServiceCompat.stopForeground(this, behaviour)
}

fun Service.stopForegroundMaybeRemove(removeNotification: Boolean) {
    if (removeNotification) {
        stopForegroundCompat(ServiceCompat.STOP_FOREGROUND_REMOVE)
    } else {
        stopForegroundCompat(ServiceCompat.STOP_FOREGROUND_DETACH)
    }
}
