package com.cyralin.ui.util

import android.content.Context

/**
 * Convert a dimension in DPs to a dimension in pixels.
 *
 * @param value The size in DPs.
 *
 * @return The size in pixels.
 */
fun Context.dpToPx(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Convert a dimension in DPs to a dimension in pixels.
 *
 * @param value Integer size in DPs.
 *
 * @return Integer size in pixels.
 */
fun Context.dpToPxInt(value: Int): Int = dpToPx(value.toFloat())
