/*
 * Converts a percentage to degrees of a circle, so 25 gives 90.
 */
package com.cyralin.ui.util

fun Int.percentToDegrees(): Float = this * (360F / 100F)
