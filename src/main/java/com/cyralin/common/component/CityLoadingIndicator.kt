package com.cyralin.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme

/**
 * Creates loading indicator. Can be customized using parameters.
 *
 * @param modifier [Modifier] of the full screen loading indicator
 * @param color [Color] of the background behind the indicator
 */
@Composable
fun CityFullScreenLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = CityTheme.colors.background.fullScreenDialog
) {
    // Filling the screen is left to the caller's modifier; this only adds the background. With
    // enabled = false, doNothing never runs.
    CityLoadingIndicator(
        modifier = modifier
            .background(color)
            .clickable(enabled = false, onClick = ::doNothing)
    )
}

/**
 * Creates loading indicator. Can be customized using parameters.
 *
 * @param modifier [Modifier] of the loading indicator.
 * @param color [Color] of the indicator.
 */
@Composable
fun CityLinearLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = CityTheme.colors.progress.linearIndicator
) {
    // No progress value is passed, so the bar runs indeterminately.
    LinearProgressIndicator(modifier = modifier, color = color)
}

/**
 * Creates loading indicator. Can be customized using parameters.
 *
 * @param modifier [Modifier] of the loading indicator.
 * @param color [Color] of the indicator.
 */
@Composable
fun CityLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = CityTheme.colors.progress.circularIndicator,
    dimensions: CityDimensions = CityTheme.dimensions
) {

    // The caller's modifier sizes this Box, and the spinner is centred inside whatever size
    // results.
    Box(
        modifier = modifier
    ) {
        // Window inset padding comes after the small padding, keeping the spinner clear of system
        // bars and cutouts. Uneven insets shift it off true centre.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(horizontal = dimensions.paddingSmall, vertical = dimensions.paddingSmall)
                .align(Alignment.Center)
                .windowInsetsPadding(WindowInsets.safeDrawing),
            color = color
        )
    }
}

private fun doNothing() = Unit
