/*
 * Exposes the theme's colours, typography and dimensions as composable reads of the current
 * composition locals.
 */
package com.cyralin.common

import androidx.compose.runtime.Composable

object CityTheme {

    val colors: CityAppColors
        @Composable get() = LocalCityColors.current

    val typography: CityAppTypography
        @Composable get() = LocalCityTypography.current

    val dimensions: CityDimensions
        @Composable get() = LocalCityDimensions.current
}
