/*
 * Holds two shadow colours as one immutable theme value.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ShadowColors(val shadow1: Color, val shadow2: Color)
