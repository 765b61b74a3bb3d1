/*
 * Five-second countdown timer with empty callbacks; subclasses override onFinish to act when it
 * expires.
 */
package com.cyralin.location

import android.os.CountDownTimer

private const val LOCATION_TIMEOUT = 5000L

// 5000 ms is the current setup.
internal open class LocationTimeout : CountDownTimer(LOCATION_TIMEOUT, LOCATION_TIMEOUT) {
    override fun onFinish() {}
    override fun onTick(millisUntilFinished: Long) {}
}
