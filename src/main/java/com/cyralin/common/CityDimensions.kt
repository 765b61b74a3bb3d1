/*
 * Holds fixed dp sizes for padding, borders, corner radius and spacing as one immutable value, so
 * layouts draw sizes from a shared instance and variants come from copy.
 */
package com.cyralin.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Names don't sort by size: paddingXXLarge is 36dp but paddingXXSemiLarge is 42dp.
 */
@Immutable
data class CityDimensions(
    val paddingSmallest: Dp = 2.dp,
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 16.dp,
    val paddingXSemiLarge: Dp = 24.dp,
    val paddingXLarge: Dp = 32.dp,
    val paddingXXLarge: Dp = 36.dp,
    val paddingXXSemiLarge: Dp = 42.dp,
    val paddingXXXLarge: Dp = 48.dp,
    val borderSmallest: Dp = 0.5.dp,
    val border: Dp = 1.dp,
    val border2: Dp = 2.dp,
    val cornerRadius: Dp = 16.dp,
    val spaceSmallest: Dp = 2.dp,
    val spaceSmall: Dp = 4.dp,
    val spaceMedium: Dp = 8.dp,
    val spaceLarge: Dp = 16.dp,
    val spaceXLarge: Dp = 24.dp,
    val spaceXXLarge: Dp = 32.dp,
    val spaceXXXLarge: Dp = 64.dp,
    val spaceXXXXLarge: Dp = 74.dp,
)
