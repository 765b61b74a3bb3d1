/*
 * Draws a top app bar as a column: first a spacer as tall as the status-bar inset and painted in
 * the bar colour, then a fixed-height box holding a centred title and up to two icon buttons.
 * Which of three layouts is used depends on which icon painters are non-null. With neither icon,
 * only the status-bar spacer appears and the title is not drawn. Both icons share the iconsEnabled
 * flag, and each forwards its click to its own callback.
 */
package com.cyralin.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cyralin.common.R as AppResources
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.button.CityIconButton

/**
 * Height of the bar below the status bar; with a 24dp status-bar inset the whole column is 80dp
 * tall.
 */
private val TopBarHeight = 56.dp
/**
 * Passed as the size of every icon button, left or right.
 */
private val IconSize = 40.dp

/**
 * Callers must pass leftIcon, rightIcon and iconsEnabled explicitly. backgroundColor and both
 * tints default from the colors argument, so overriding colors also changes those defaults unless
 * they are passed too.
 */
@Composable
fun CityTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = CityTheme.typography.topBarTitle,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    backgroundColor: Color = colors.background.topAppBar,
    leftIcon: Painter?,
    leftIconDescription: String = "",
    leftIconTint: Color = colors.tint.background,
    rightIcon: Painter?,
    rightIconDescription: String = "",
    rightIconTint: Color = colors.tint.background,
    iconsEnabled: Boolean,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
) {
    // The caller's modifier is applied only to this Column. The inner boxes build their width,
    // height and background from a fresh Modifier, so none of those come from the caller.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills the status bar area with the bar's background colour
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .windowInsetsTopHeight(WindowInsets.statusBars)
        )
        // Branches are checked in order: both icons, then left only, then right only. If both are
        // null no branch matches and neither a box nor the title is composed.
        if (leftIcon != null && rightIcon != null) {
    // Each child sets its own align, which takes precedence over this contentAlignment.
    Box(
        modifier =  Modifier.fillMaxWidth()
            .background(backgroundColor)
            .height(TopBarHeight),
        contentAlignment = Alignment.TopStart
    ){
                // clickable follows iconsEnabled, the same flag the right icon uses, so both
                // buttons are enabled or disabled together.
                CityIconButton(
                    painter = leftIcon,
                    modifier = Modifier
                        .padding(horizontal = dimensions.paddingMedium)
                        .align(Alignment.CenterStart),
                    size = IconSize,
                    clickable = iconsEnabled,
                    contentDescription = leftIconDescription,
                    colorFilter = ColorFilter.tint(leftIconTint),
                    onClick = { onLeftClick() }
                )

                // The title fills the width but is inset by paddingXXXLarge on both sides. This
                // keeps the text clear of the icon slots at either edge and keeps it centred on
                // the bar.
                CityTopBarTitleText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.paddingXXXLarge)
                        .align(Alignment.Center),
                    style = style
                )

                // Composed after the title, so in the Box it is drawn above the title where they
                // overlap.
                CityIconButton(
                    painter = rightIcon,
                    modifier = Modifier
                        .padding(horizontal = dimensions.paddingMedium)
                        .align(Alignment.CenterEnd),
                    size = IconSize,
                    clickable = iconsEnabled,
                    contentDescription = rightIconDescription,
                    colorFilter = ColorFilter.tint(rightIconTint),
                    onClick = { onRightClick() }
                )
            }
        } else if (leftIcon != null) {
            // Same bar as the two-icon case without the right button; rightIconDescription,
            // rightIconTint and onRightClick have no effect here.
            Box(
                modifier =  Modifier.fillMaxWidth()
                    .background(backgroundColor)
                    .height(TopBarHeight),
                contentAlignment = Alignment.TopStart
            ){
                CityIconButton(
                    painter = leftIcon,
                    modifier = Modifier
                        .padding(horizontal = dimensions.paddingMedium)
                        .align(Alignment.CenterStart),
                    size = IconSize,
                    clickable = iconsEnabled,
                    contentDescription = leftIconDescription,
                    colorFilter = ColorFilter.tint(leftIconTint),
                    onClick = { onLeftClick() }
                )

                // Uses the same symmetric inset as in the two-icon case, so the title stays
                // centred even though the right slot is empty.
                CityTopBarTitleText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.paddingXXXLarge)
                        .align(Alignment.Center),
                    style = style
                )
            }
        } else if (rightIcon != null) {
            // The left-icon parameters and onLeftClick have no effect in this branch.
            Box(
                modifier =  Modifier.fillMaxWidth()
                    .background(backgroundColor)
                    .height(TopBarHeight),
                contentAlignment = Alignment.TopStart
            ){
                // Here the title is composed before the icon, so the right button is drawn above
                // it.
                CityTopBarTitleText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.paddingXXXLarge)
                        .align(Alignment.Center),
                    style = style
                )

                // With only a right icon, it is shown at the end edge
                CityIconButton(
                    painter = rightIcon,
                    modifier = Modifier
                        .padding(horizontal = dimensions.paddingMedium)
                        .align(Alignment.CenterEnd),
                    size = IconSize,
                    clickable = iconsEnabled,
                    contentDescription = rightIconDescription,
                    colorFilter = ColorFilter.tint(rightIconTint),
                    onClick = { onRightClick() }
                )
            }
        }
    }
}
