/*
 * Shows a clickable banner image from a URL at a height picked from the screen width, and adds its
 * shadow, background fill and border only once the image has loaded. The onSuccess callback of
 * CityAsyncImage flips a remembered flag, which recomposes the box with the fuller modifier chain.
 * Before that, the box is only clipped to rounded corners and made clickable.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.image.CityAsyncImage
import com.cyralin.myaccount.R as AppResources

private val bannerCornerSmall = RoundedCornerShape(6.dp)

/**
 * These widths are applied as the banner's height, not its width.
 */
private val bannerWidthSmall = 120.dp
private val bannerWidthMedium = 160.dp
private val bannerWidthLarge = 200.dp
private val bannerWidthXLarge = 240.dp

private val bannerCornerLarge = RoundedCornerShape(8.dp)

@Composable
fun CityzensBannerImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    backgroundColor: Color = CityTheme.colors.background.surface,
    placeholderRes: Int? = null,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    onClick: () -> Unit = {}
) {
    // Decoration is only applied once the image has loaded successfully
    val revealed = remember(imageUrl) { mutableStateOf(false) }

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // For example, a screen 650 dp wide falls in the inclusive 600..700 band and gives 160.dp, 750
    // gives 200.dp, and anything from 800 up gives 240.dp.
    val bannerHeightBySize: Dp = when {
        screenWidth < 600 -> bannerWidthSmall
        screenWidth in 600..700 -> bannerWidthMedium
        screenWidth < 800 -> bannerWidthLarge
        else -> bannerWidthXLarge
    }

    val baseModifier = modifier.height(bannerHeightBySize)
    // The state is keyed on imageUrl, so it resets to false whenever the URL changes.
    val bannerModifier = if (revealed.value) {
        // The shadow uses the 6.dp corner shape while the fill, clip and border use 8.dp.
        // Clickable comes last, so its ripple is bounded by the clipped shape.
        baseModifier
            .shadow(
                elevation = dimensions.border2,
                shape = bannerCornerSmall,
                ambientColor = colors.shadows.shadow2,
                spotColor = colors.shadows.shadow2
            )
            .background(color = backgroundColor, shape = bannerCornerLarge)
            .clip(bannerCornerLarge)
            .border(
                width = dimensions.borderSmallest,
                color = colors.borders.border6,
                shape = bannerCornerLarge
            )
            .clickable(onClick = onClick)
    } else {
        // While loading, or if loading never succeeds, the banner still clips and responds to
        // clicks but has no shadow, fill or border.
        baseModifier
            .clip(bannerCornerLarge)
            .clickable(onClick = onClick)
    }

    Box(
        modifier = bannerModifier
    ) {
        CityAsyncImage(
            modifier = Modifier.fillMaxSize(),
            url = imageUrl,
            placeholder = placeholderRes,
            contentDescription = stringResource(AppResources.string.cityzensBannerDescription),
            contentScale = ContentScale.Crop,
            onSuccess = { revealed.value = true }
        )
    }
}
