/*
 * Composable lambda that renders CityzensBannerImage from one fixed remote image url.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable

internal val cityzensBannerSample: @Composable () -> Unit = {
    CityzensBannerImage(imageUrl = "https://web.stage.example/meta/media/uo3jxprf/players-feed.png")
}
