/*
 * Draws a rounded, outlined row with a tinted retry icon followed by one line of text, and makes
 * the whole row a single click target. Unlike the plain outlined button, the row has no background
 * fill and no fillMaxWidth, so it takes the width of its content unless a parent or the caller's
 * modifier limits it. The clip comes before clickable so the ripple stays inside the rounded
 * outline.
 */
package com.cyralin.common.component.button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cyralin.common.R as AppResources
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText

private val buttonHeight = 50.dp
/**
 * The icon is drawn at 20dp inside the 50dp row height and is centered vertically by its own
 * alignment.
 */
private val iconSize = 20.dp
private val buttonShape = RoundedCornerShape(6.dp)

/**
 * City styled outlined button with a retry icon
 */
@Composable
fun CityOutlinedRetryButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: CityAppColors = CityTheme.colors,
    style: TextStyle = CityTheme.typography.button,
    dimensions: CityDimensions = CityTheme.dimensions,
    onClick: () -> Unit = ::doNothing
) {
    // Remembered so the interaction source, and the press state it carries, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Both children set CenterVertically through their own align modifiers, so the Top alignment
    // given to this Row does not decide where they sit.
    Row(
        modifier = modifier
            .height(buttonHeight)
            .border(
                width = dimensions.border,
                color = colors.borders.primary,
                shape = buttonShape
            )
            .clip(buttonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the Row's clickable carries onClick. The icon is not clickable and gets no
        // handler. The outer edges get paddingXLarge, and paddingSmall on each side gives a gap of
        // twice paddingSmall between icon and text.
        CityIconButton(
            painter = painterResource(AppResources.drawable.ic_retry),
            modifier = Modifier
                .padding(start = dimensions.paddingXLarge, end = dimensions.paddingSmall)
                .align(Alignment.CenterVertically),
            size = iconSize,
            contentDescription = stringResource(AppResources.string.retry),
            colorFilter = ColorFilter.tint(colors.tint.primary)
        )

        // The text is cut off with an ellipsis only when the row cannot grow wide enough, for
        // example under a narrow parent or a fixed width from the caller. Otherwise the row widens
        // to fit it. Its color comes from colors.text.primary, which replaces any color set in
        // style.
        CityText(
            text = text,
            modifier = Modifier
                .padding(start = dimensions.paddingSmall, end = dimensions.paddingXLarge)
                .align(Alignment.CenterVertically),
            style = style.copy(color = colors.text.primary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Default click handler: a tap still shows the ripple but does nothing else.
 */
private fun doNothing() = Unit
