/*
 * Pairs a gradient's start and end colours as one immutable value.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class GradientColors(val start: Color, val end: Color)
