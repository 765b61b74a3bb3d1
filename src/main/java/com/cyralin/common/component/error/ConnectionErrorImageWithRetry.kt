/*
 * Shows a connection-error block of a tinted icon, a title, a message and an outlined retry
 * button, stacked in a Column and each centred horizontally. Colours and spacing come from the
 * colors and dimensions arguments, which default to the current CityTheme values, while typography
 * is always read from CityTheme. The only output is onRetry, which is passed straight to the
 * button.
 */
package com.cyralin.common.component.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyralin.common.R as AppResources
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText
import com.cyralin.common.component.CityTitleText
import com.cyralin.common.component.button.CityOutlinedRetryButton as outlinedRetryButton
import com.cyralin.common.component.image.CityImage

/**
 * Fixed edge length of the square icon; it does not change with dimensions.
 */
private val ImageSize = 64.dp

@Composable
fun ConnectionErrorImageWithRetry(
    modifier: Modifier = Modifier,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    onRetry: () -> Unit
) {
    // Arrangement.Center only has a visible effect when the caller's modifier makes the Column
    // taller than its children, for example with fillMaxSize.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // ColorFilter.tint uses SrcIn blending, so every opaque pixel of the drawable is painted
        // colors.tint.primary and the icon follows the palette.
        CityImage(
            modifier = Modifier
                .size(ImageSize)
                .align(Alignment.CenterHorizontally),
            resId = AppResources.drawable.ic_connection_error,
            colorFilter = ColorFilter.tint(colors.tint.primary)
        )
        CityTitleText(
            text = stringResource(AppResources.string.connection_error_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensions.paddingLarge,
                    vertical = dimensions.paddingLarge
                )
                .align(Alignment.CenterHorizontally),
            style = CityTheme.typography.title.copy(
                color = colors.text.primary,
            )
        )
        CityText(
            text = stringResource(AppResources.string.connection_error_image_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions.paddingLarge)
                .align(Alignment.CenterHorizontally),
            style = CityTheme.typography.body.copy(
                color = colors.text.secondary,
            )
        )
        // Padding applied after align adds space outside the button, separating it from the
        // message above and the spacer below.
        outlinedRetryButton(
            text = stringResource(AppResources.string.retry),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = dimensions.paddingLarge,
                    vertical = dimensions.paddingLarge
                ),
            onClick = onRetry
        )
        // Reserves height equal to the navigation bar inset, so on an edge-to-edge screen the
        // button stays above the system bar; with no inset the height is zero.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}
