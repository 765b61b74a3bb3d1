/*
 * Turns on underline painting for a TextView and returns it for chaining.
 */
package com.cyralin.ui.extensions.view

import android.graphics.Paint
import android.widget.TextView

fun TextView.underline(): TextView {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    return this
}
