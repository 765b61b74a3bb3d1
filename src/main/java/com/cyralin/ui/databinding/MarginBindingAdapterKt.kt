/*
 * Writes a float, truncated to whole pixels, into the top margin; the view's layout params must be
 * MarginLayoutParams or the cast throws.
 */
@file:JvmName("MarginBindingAdapterKt")

package com.cyralin.ui.databinding

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.databinding.BindingAdapter

@BindingAdapter("layout_marginTop")
fun View.setTopMargin(marginValue: Float): MarginLayoutParams {
    val params = layoutParams as MarginLayoutParams
    params.topMargin = marginValue.toInt()
    return params
}
