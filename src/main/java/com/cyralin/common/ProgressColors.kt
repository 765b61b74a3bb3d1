/*
 * Holds the colours of the circular and linear progress indicators.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ProgressColors(val circularIndicator: Color, val linearIndicator: Color)
