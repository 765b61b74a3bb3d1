/*
 * Draws a circular account picture loaded from a URL, sized by the current screen width in dp and
 * framed by a theme-colored surface fill and a 2.dp border. The optional placeholder resource and
 * content scale are passed straight through to CityAsyncImage.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityTheme
import com.cyralin.common.component.image.CityAsyncImage
import com.cyralin.myaccount.R as AppResources

/**
 * AccountImage picks one of these four sizes from the screen-width bands below.
 */
private val imageWidthSmall = 100.dp
private val imageWidthMedium = 110.dp
private val imageWidthLarge = 120.dp
private val imageWidthXLarge = 130.dp

@Composable
fun AccountImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    placeholderRes: Int? = null,
    accountColors: CityAppColors = CityTheme.colors,
    accountContentScale: ContentScale = ContentScale.Crop
) {
    val imageShape = CircleShape
    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Width bands: below 600 gives 100.dp, 600 through 700 inclusive gives 110.dp, 701 to 799
    // gives 120.dp, and 800 or more gives 130.dp; for example, a 750 dp wide screen yields 120.dp.
    val imageWidthDependingOnTheScreenSize: Dp = when {
        screenWidth < 600 -> imageWidthSmall
        screenWidth in 600..700 -> imageWidthMedium
        screenWidth < 800 -> imageWidthLarge
        else -> imageWidthXLarge
    }

    // The surface background is painted in the circle shape behind the image, then the content is
    // clipped to the circle and the border is drawn on top of it.
    CityAsyncImage(
        url = imageUrl,
        modifier = modifier
            .size(imageWidthDependingOnTheScreenSize)
            .background(color = accountColors.background.surface, shape = imageShape)
            .clip(imageShape)
            .border(
                border = BorderStroke(2.dp, accountColors.borders.primary),
                shape = imageShape
            ),
        contentDescription = stringResource(AppResources.string.accountImageDescription),
        placeholder = placeholderRes,
        contentScale = accountContentScale
    )
}
