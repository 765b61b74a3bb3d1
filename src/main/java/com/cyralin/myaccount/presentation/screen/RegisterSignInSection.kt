/*
 * Composable that shows an image filling the section, with a gradient panel along its bottom edge
 * holding a title, a subtitle and a row of two buttons. The image URL goes straight to the async
 * image. The single enabled flag governs both buttons, and each click lambda goes unchanged to its
 * own button. Theme dimensions and colors are defaults that callers can replace, and every spacing
 * and color below is read from them.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText
import com.cyralin.common.component.CityTitleText
import com.cyralin.common.component.button.CityGradientButton
import com.cyralin.common.component.image.CityAsyncImage
import com.cyralin.myaccount.R as AppResources

@Composable
fun RegisterSignInSection(
    imageUrl: String,
    modifier: Modifier = Modifier,
    dimensions: CityDimensions = CityTheme.dimensions,
    colors: CityAppColors = CityTheme.colors,
    enabled: Boolean = true,
    onRegisterClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
) {
    // Box draws its children in order, so the image must come before the panel or it would hide
    // the panel. The panel's gradient runs from the start color at its top edge to the end color
    // at 40% of its height, then stays solid: on a 300dp-tall panel the blend covers the top
    // 120dp.
    Box(
        modifier = modifier,
    ) {
        // The image fills the Box, and ContentScale.Crop scales it to cover the whole area while
        // keeping its aspect ratio, cutting off whatever overflows.
        CityAsyncImage(
            modifier = Modifier.fillMaxSize(),
            url = imageUrl,
            placeholder = AppResources.drawable.placeholder,
            contentDescription = stringResource(AppResources.string.imageDescription),
            contentScale = ContentScale.Crop,
        )
        // Gradient panel with the texts and buttons, laid over the bottom of the image
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.0f to colors.gradients.backgroundImage.start,
                            0.4f to colors.gradients.backgroundImage.end,
                        ),
                    ),
                )
                .align(Alignment.BottomCenter),
        ) {
            // The top padding is the largest one, and it sets the gap between the panel's top edge
            // and the title.
            CityTitleText(
                text = stringResource(AppResources.string.registerTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensions.paddingLarge,
                        top = dimensions.paddingXLarge,
                        end = dimensions.paddingLarge,
                        bottom = dimensions.paddingMedium
                    ),
                style = CityTheme.typography.h2.copy(color = colors.text.primary),
                textAlign = TextAlign.Center,
            )
            // Small vertical padding keeps the subtitle close to the title above it.
            CityText(
                text = stringResource(AppResources.string.registerSubtitle),
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensions.paddingLarge,
                             vertical = dimensions.paddingSmallest),
                style = CityTheme.typography.body.copy(color = colors.text.secondary),
                textAlign = TextAlign.Center
            )
            // The button row uses a fixed 12.dp of vertical padding rather than a theme dimension,
            // and spacedBy puts spaceMedium between the two buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.paddingLarge,
                        vertical = 12.dp
                    )
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spaceMedium),
            ) {
                // Both buttons have weight 1f, so they split the row's width equally after padding
                // and spacing. With 360dp, 16dp side paddings and an 8dp gap, each button gets
                // 160dp. The test tag lets UI tests find this node.
                CityGradientButton(
                    modifier = Modifier.weight(1f).testTag("register"),
                    text = stringResource(AppResources.string.register),
                    outlined = false,
                    enabled = enabled,
                    style = CityTheme.typography.button.copy(color = colors.text.text7),
                    onClick = onRegisterClick
                )

                // This button is outlined instead of filled. Its color is passed positionally as
                // the first argument of TextStyle.copy, which is the text color.
                CityGradientButton(
                    modifier = Modifier.weight(1f).testTag("login"),
                    text = stringResource(AppResources.string.signIn),
                    outlined = true,
                    enabled = enabled,
                    style = CityTheme.typography.button.copy(colors.text.text6),
                    onClick = onLoginClick
                )
            }
        }
    }
}
