package com.cyralin.ui.util

import android.app.Activity
import com.cyralin.common.ui.R

/**
 * Handles double back press to exit activity.
 */
object DoubleBackPressedFinishUtil {

    /**
     * Second press must come strictly within this window, in milliseconds.
     */
    private const val DOUBLE_BACK_INTERVAL_MS = 2000L
    /**
     * Kept in an object, so it is shared across all activities.
     */
    private var lastBackPressTime = 0L

    /**
     * Handles back press.
     * Shows toast on first press, finishes activity if double pressed within 2 seconds.
     *
     * @param onBlock Callback invoked on the second back press, right before the activity finishes.
     */
    fun Activity.handleBackPress(onBlock: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // With a first press at 10000 ms, a second press at 11500 finishes the activity, but one
        // at 12000 only shows the hint again.
        if (lastBackPressTime + DOUBLE_BACK_INTERVAL_MS > currentTime) {
            lastBackPressTime = 0L
            onBlock()
            finishWithTransition()
        } else {
            lastBackPressTime = currentTime

            showShortToast(R.string.double_back_press_hint)
        }
    }
}
