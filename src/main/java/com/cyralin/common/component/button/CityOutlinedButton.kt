/*
 * Draws a full-width, fixed-height box with a rounded fill and outline, and centers one line of
 * text in it. The caller's modifier comes first in the chain, so its size or padding applies
 * before this layout, drawing, clipping and click handling.
 */
package com.cyralin.common.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText

private val buttonHeight = 50.dp
private val buttonShape = RoundedCornerShape(6.dp)

/**
 * City styled button with an outline
 */
@Composable
fun CityOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = CityTheme.colors.background.primary,
    colors: CityAppColors = CityTheme.colors,
    style: TextStyle = CityTheme.typography.button,
    dimensions: CityDimensions = CityTheme.dimensions,
    onClick: () -> Unit = ::doNothing
) {
    // Remembered so the same interaction source, and the ripple state tied to it, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .background(backgroundColor, buttonShape)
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
        contentAlignment = Alignment.TopStart
    ) {
        // The Center alignment here overrides the box's TopStart default. The copy replaces any
        // color in style with colors.text.primary.
        CityText(
            text = text,
            modifier = Modifier
                .padding(horizontal = dimensions.paddingSmallest, vertical = dimensions.paddingSmallest)
                .align(Alignment.Center),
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
