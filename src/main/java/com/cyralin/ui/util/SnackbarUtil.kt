/*
 * Shows Material snackbars anchored on a view, with the bottom gesture inset ignored. A short one
 * shows a message, and an indefinite one stays until it is dismissed. Both return the shown
 * Snackbar so callers can dismiss it.
 */
package com.cyralin.ui.util

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(@StringRes message: Int): Snackbar =
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        .setGestureInsetBottomIgnored(true)
        .apply { show() }

/**
 * LENGTH_INDEFINITE keeps the bar up until the user acts or the caller dismisses the returned
 * Snackbar.
 */
fun View.showSnackbarWithAction(@StringRes message: Int, @StringRes actionText: Int, action: (View) -> Unit): Snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    .setGestureInsetBottomIgnored(true)
    .setAction(actionText) { invokeAction(action, it) }
    .also { it.show() }

private fun invokeAction(action: (View) -> Unit, it: View) = action(it)
