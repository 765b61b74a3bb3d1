/*
 * Reads a view's background color, giving 0 unless the background is a ColorDrawable.
 */
package com.cyralin.ui.extensions.view

import android.graphics.drawable.ColorDrawable
import android.view.View

fun View.getBackgroundColor(): Int {
    return if (background is ColorDrawable) {
        (background as ColorDrawable).color
    } else {
        0
    }
}
