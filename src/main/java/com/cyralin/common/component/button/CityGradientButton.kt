/*
 * Draws a single-line text button whose minimum height steps up with the screen width in dp,
 * chaining a rounded clip, a background, a border and click handling onto the caller's modifier in
 * that order. When outlined is true it gets a horizontal gradient fill and the first border
 * colour; otherwise it gets a translucent navy fill and the second border colour. The text colour
 * chosen by outlined applies only when a caller passes a null style.
 */
package com.cyralin.common.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.getNavyTranslucent
import com.cyralin.common.component.CityText

// Responsive height
private val ButtonHeightSmall = 44.dp
private val ButtonHeightMedium = 50.dp
private val ButtonHeightLarge = 56.dp
private val ButtonShape = RoundedCornerShape(6.dp)

@Composable
fun CityGradientButton(
    modifier: Modifier = Modifier,
    text: String,
    outlined: Boolean = false,
    enabled: Boolean = true,
    colors: CityAppColors = CityTheme.colors,
    dimensions: CityDimensions = CityTheme.dimensions,
    style: TextStyle? = CityTheme.typography.button,
    onClick: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // Thresholds are checked in order, so a 700 dp wide screen gets 50 dp and a 360 dp one gets 44
    // dp; because this is a minimum height, larger text can still make the button taller.
    val buttonHeight = when {
        screenWidth < 600 -> ButtonHeightSmall
        screenWidth < 800 -> ButtonHeightMedium
        else -> ButtonHeightLarge
    }

    // Use themed text style if available, else fallback
    val actualTextStyle = style ?: CityTheme.typography.button.copy(
        color = if (outlined) colors.text.text6 else colors.text.text7
    )

    // Clipping before the background and click modifiers keeps the fill and the press indication
    // inside the rounded shape.
    val baseModifier = modifier
        .defaultMinSize(minHeight = buttonHeight)
        .clip(ButtonShape)

    val backgroundModifier = if (outlined) {
        baseModifier.background(Brush.horizontalGradient(colors.gradients.button), ButtonShape)
    } else {
        baseModifier.background(getNavyTranslucent())
    }

    val borderedModifier = if (outlined) {
        backgroundModifier.border(dimensions.border, colors.borders.border1, ButtonShape)
    } else {
        backgroundModifier.border(dimensions.border, colors.borders.border2, ButtonShape)
    }

    // Clickable is added last so it covers the whole clipped, bordered area; with enabled false
    // the button still draws but ignores taps.
    Box(
        modifier = borderedModifier.clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The label is limited to one line and ellipsized, so long text is cut off instead of
        // wrapping onto more lines.
        CityText(
            text = text,
            modifier = Modifier.padding(
                horizontal = dimensions.paddingLarge,
                vertical = dimensions.paddingSmallest,
            ),
            style = actualTextStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
