/*
 * Shows a painter centred in a box that is optionally tappable, where the box can be larger than
 * the drawn icon.
 */
package com.cyralin.common.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * size defaults to iconSize, so the box matches the icon, while a larger size, such as 48 dp
 * around a 24 dp icon, enlarges the tap area with the icon centred. onClick runs only when
 * clickable is true, because otherwise no click modifier is attached.
 */
@Composable
fun CityIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    size: Dp = iconSize,
    clickable: Boolean = false,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .size(size)
            .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            colorFilter = colorFilter
        )
    }
}
