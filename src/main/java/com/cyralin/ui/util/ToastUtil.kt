/*
 * Shows a long or short toast for a string resource and returns the Toast so it can be cancelled.
 */
package com.cyralin.ui.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showLongToast(@StringRes message: Int): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).also { it.show() }
}

fun Context.showShortToast(@StringRes message: Int): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
}
