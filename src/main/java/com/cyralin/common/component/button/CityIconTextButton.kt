package com.cyralin.common.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText

private val cornerShape = RoundedCornerShape(6.dp)
private val leadingIconSize = 24.dp
/**
 * Larger than the leading icon (32dp against 24dp), but both sit in the same 40dp box so the two
 * ends line up in height.
 */
private val trailingIconSize = 32.dp
private val iconContainerSize = 40.dp

/**
 * Method that draws a CityIconTextButton to UI with a given [startIcon], given [title], given [description],
 * given [startDescription], given [iconEnd], given [endDescription] and given [onClick] as an action executed when
 * the user presses this button
 *
 * The parameters:
 * @param [backgroundColor] the background of this button
 * @param [title] the title texts
 * @param [description] the description text, shown only when not empty
 * @param [textAlign] the alignment of the title and description texts
 * @param [startIcon] the optional leading icon on the left
 * @param [startDescription] the a11y description of [startIcon]
 * @param [iconEnd] the trailing icon on the right
 * @param [endDescription] the a11y description of [iconEnd]
 * @param [modifier] used to emit layout changes back to the parent [Layout]
 * @param [dimensions] represents a set of custom dimensions which define sizes of elements such as:
 * margins, paddings, spacings, min and max widths, font size, height, etc.
 * @param [colors] represents a set of colors used in UI
 * @param [onClick] the action which is executed upon press on the button
 */
@Composable
fun CityIconTextButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    backgroundColor: Color = CityTheme.colors.background.primary,
    dimensions: CityDimensions = CityTheme.dimensions,
    colors: CityAppColors = CityTheme.colors,
    textAlign: TextAlign = TextAlign.Start,
    startIcon: Painter?,
    startDescription: String,
    iconEnd: Painter,
    endDescription: String,
    onClick: () -> Unit
) {

    // Remembered so the same interaction source, and its press state, survives recomposition
    // instead of being recreated on every frame.
    val source = remember { MutableInteractionSource() }

    // Modifier order matters here. The shadow comes before clip so it is not clipped away. The
    // background is painted in the same rounded shape. Clip comes before border and clickable, so
    // the border and the ripple stay inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensions.border,
                shape = cornerShape,
                ambientColor = colors.shadows.shadow1,
                spotColor = colors.shadows.shadow1
            )
            .background(backgroundColor, cornerShape)
            .clip(cornerShape)
            .border(
                dimensions.borderSmallest,
                colors.borders.border3,
                cornerShape
            )
            .clickable(
                interactionSource = source,
                indication = ripple(),
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // With a null startIcon there is no leading slot at all, and the text starts at the row's
        // edge plus the column's own horizontal padding.
        if (startIcon != null) {
            CityIconButton(
                painter = startIcon,
                modifier = Modifier
                    .padding(horizontal = dimensions.paddingMedium)
                    .align(Alignment.CenterVertically),
                iconSize = leadingIconSize,
                size = iconContainerSize,
                contentDescription = startDescription,
                colorFilter = ColorFilter.tint(colors.tint.primary)
            )
        }


        // weight(1f) gives the text column all the width left over by the icons, which keeps the
        // trailing icon pinned to the end even with a short title.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dimensions.paddingLarge,
                    vertical = dimensions.paddingXSemiLarge,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            CityText(
                text = title,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(end = dimensions.paddingLarge),
                style = CityTheme.typography.h4,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis
            )

            // An empty description is skipped entirely, so its top padding does not leave a blank
            // gap under the title.
            if (description.isNotEmpty()) {
                CityText(
                    text = description,
                    modifier = Modifier
                        .padding(
                            top = dimensions.paddingMedium,
                            end = dimensions.paddingLarge
                        ),
                    style = CityTheme.typography.body.copy(
                        color = colors.text.secondary
                    ),
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The trailing icon is always shown, unlike the leading one, and uses the same tint and
        // container size.
        CityIconButton(
            painter = iconEnd,
            modifier = Modifier
                .padding(horizontal = dimensions.paddingMedium)
                .align(Alignment.CenterVertically),
            iconSize = trailingIconSize,
            size = iconContainerSize,
            contentDescription = endDescription,
            colorFilter = ColorFilter.tint(colors.tint.primary)
        )
    }
}
