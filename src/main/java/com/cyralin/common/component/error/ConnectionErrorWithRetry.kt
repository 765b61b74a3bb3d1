/*
 * Renders a text-only connection-error block of a title, a message and an outlined retry button in
 * a Column, followed by a spacer for the navigation bar. It takes the same parameters as
 * ConnectionErrorImageWithRetry but has no icon and shows connection_error_message. It also puts
 * the smaller paddingSmall around both texts. The caller owns the retry logic through onRetry, and
 * the composable keeps no state between recompositions.
 */
package com.cyralin.common.component.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyralin.common.R as AppResources
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText
import com.cyralin.common.component.CityTitleText
import com.cyralin.common.component.button.CityOutlinedRetryButton as outlinedRetryButton

@Composable
fun ConnectionErrorWithRetry(
    modifier: Modifier = Modifier,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    onRetry: () -> Unit
) {
    // Vertical centring only shows when the modifier gives the Column more height than its
    // children need.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // paddingSmall on both axes keeps the title and the message closely grouped, with no icon
        // above them.
        CityTitleText(
            text = stringResource(AppResources.string.connection_error_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensions.paddingSmall,
                    vertical = dimensions.paddingSmall
                )
                .align(Alignment.CenterHorizontally),
            style = CityTheme.typography.title.copy(
                color = colors.text.primary,
            )
        )
        CityText(
            text = stringResource(AppResources.string.connection_error_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensions.paddingSmall,
                    vertical = dimensions.paddingSmall
                )
                .align(Alignment.CenterHorizontally),
            style = CityTheme.typography.body.copy(
                color = colors.text.secondary,
            )
        )
        // The button gets the widest spacing in this block. paddingXLarge above and below sets it
        // apart from the text and from the bottom spacer.
        outlinedRetryButton(
            text = stringResource(AppResources.string.retry),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = dimensions.paddingLarge,
                    vertical = dimensions.paddingXLarge
                ),
            onClick = onRetry
        )
        // Height equals the navigation bar inset, so on edge-to-edge layouts the system bar does
        // not cover the button. When there is no inset the spacer has zero height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}
