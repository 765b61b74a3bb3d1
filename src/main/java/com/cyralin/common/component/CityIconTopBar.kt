/*
 * Draws a fixed-height top bar with one icon button, at the start for a navigation icon or at the
 * end for an action icon. Both branches use the same background, height, padding and button size,
 * and send clicks to the single onClick callback, with enabled deciding clickability.
 */
package com.cyralin.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.button.CityIconButton

/**
 * The 40 dp button is vertically centred in this height, leaving 8 dp above and below.
 */
private val barHeight = 56.dp
private val buttonSize = 40.dp

/**
 * If both icons are null, or both are given, neither branch runs and nothing is composed, so no
 * bar or space appears.
 */
@Composable
fun CityIconTopBar(
    modifier: Modifier = Modifier,
    dimensions: CityDimensions = CityTheme.dimensions,
    navigationIcon: Painter? = null,
    actionIcon: Painter? = null,
    actionDescription: String = "",
    navigationDescription: String = "",
    enabled: Boolean,
    colors: CityAppColors = CityTheme.colors,
    onClick: () -> Unit = ::doNothing,

    ) {

    // The bar is drawn only when exactly one of the two icons is given
    if (navigationIcon != null && actionIcon == null) {
        Box(
            modifier = modifier
                .background(colors.background.topAppBar)
                .height(barHeight),
        ) {
            CityIconButton(
                painter = navigationIcon,
                modifier = Modifier
                    .padding(horizontal = dimensions.paddingMedium)
                    .align(Alignment.CenterStart),
                contentDescription = navigationDescription,
                size = buttonSize,
                clickable = enabled,
                onClick = { onClick() }
            )
        }
    }
    // The two conditions exclude each other, so at most one Box is composed.
    if (actionIcon != null && navigationIcon == null) {

        Box(
            modifier = modifier
                .background(colors.background.topAppBar)
                .height(barHeight),
        ) {
            CityIconButton(
                painter = actionIcon,
                modifier = Modifier
                    .padding(horizontal = dimensions.paddingMedium)
                    .align(Alignment.CenterEnd),
                contentDescription = actionDescription,
                size = buttonSize,
                clickable = enabled,
                onClick = { onClick() }
            )
        }
    }

}

/**
 * Default onClick, so callers may omit a handler.
 */
private fun doNothing() = Unit
