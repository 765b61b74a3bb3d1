/*
 * Tints a progress bar's progress drawable and sets a flat background color, both from color
 * resources; both attributes must be present because requireAll defaults to true.
 */
@file:JvmName("ProgressBarBindingAdapterKt")

package com.cyralin.ui.databinding

import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["progress_tint", "progress_background_tint"])
fun ProgressBar.setProgressColors(@ColorRes tintColorRes: Int,
                                  @ColorRes backgroundTint: Int) {
    val drawable = progressDrawable
    drawable.setTint(ContextCompat.getColor(context, tintColorRes))
    progressDrawable = drawable
    setBackgroundColor(ContextCompat.getColor(context, backgroundTint))
}
