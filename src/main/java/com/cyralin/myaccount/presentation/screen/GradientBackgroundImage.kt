/*
 * Draws an image that fills its box and lays a vertical gradient over it, using the theme's
 * background-image gradient colors by default. Box draws its children in order, so the gradient
 * Box, declared second, covers the image.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityTheme

@Composable
fun GradientBackgroundImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    colors: CityAppColors = CityTheme.colors
) {
    Box(
        modifier = modifier
    ) {
        // The image fills whatever size the caller's modifier gives the outer Box. The default
        // Crop scale fills that area and cuts off any overflow.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale
        )
        // The gradient runs from the start color at the top to the end color at 60% of the height.
        // Below that point the end color holds, because a color-stop gradient keeps the last
        // stop's color past its final stop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to colors.gradients.backgroundImage.start,
                        0.6f to colors.gradients.backgroundImage.end,
                    )
                )
        )
    }
}
