/*
 * Seven background colours grouped for CityAppColors.background; @Immutable tells Compose
 * instances never change, so it can skip recomposition.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BackgroundColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val topAppBar: Color,
    val surface: Color,
    val fullScreenDialog: Color,
    val imagePlaceholder: Color
)
