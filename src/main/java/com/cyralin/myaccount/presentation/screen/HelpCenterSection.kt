/*
 * Shows a tappable help-center panel with a title, a description of up to two lines and a
 * full-width gradient button. Thin divider lines sit on its top and bottom edges. The Box stacks
 * the dividers over the Column, and the Column's padded content sets the panel's height. The panel
 * and its button both call the same onClick. Colors and dimensions default to the theme but can be
 * passed in.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText
import com.cyralin.common.component.button.CityGradientButton
import com.cyralin.myaccount.R as AppResources

@Composable
fun HelpCenterSection(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CityTheme.colors.background.primary,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    onClick: () -> Unit = {}
) {
    // Making the whole outer Box clickable means a tap anywhere on the panel, text included, runs
    // onClick.
    Box(
        modifier
            .clickable { onClick() }
            .background(color = backgroundColor)
    ) {
        // Top divider, dimensions.border high, drawn across the full width at the top edge. It
        // overlays the Column's top padding rather than adding height.
        Box(
            Modifier.Companion
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(colors.borders.primary)
                .height(dimensions.border)
        )

        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = dimensions.paddingLarge,
                    vertical = dimensions.paddingXSemiLarge
                )
        ) {
            // The end padding keeps the title clear of the panel's right side.
            CityText(
                text = stringResource(AppResources.string.help_center_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(end = dimensions.spaceXXXLarge),
                style = CityTheme.typography.title,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
            // The description is capped at two lines and ellipsized, so long text cannot push the
            // button down without limit.
            CityText(
                text = stringResource(AppResources.string.help_center_description),
                modifier = Modifier.padding(
                    top = dimensions.paddingMedium,
                    end = dimensions.spaceXXXLarge,
                    bottom = dimensions.paddingXSemiLarge
                ),
                style = CityTheme.typography.body.copy(color = colors.text.primary),
                textAlign = TextAlign.Start,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The button gets the same onClick as the panel, so both run the same action.
            CityGradientButton(
                Modifier.Companion.fillMaxWidth(),
                stringResource(AppResources.string.help_center_button),
                true,
                true,
                style = CityTheme.typography.button.copy(color = colors.text.secondary),
                onClick = onClick,
            )
        }

        // Bottom divider, matching the top one, drawn at the bottom edge.
        Box(
            Modifier.Companion
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(colors.borders.primary)
                .height(dimensions.border)
        )
    }
}
