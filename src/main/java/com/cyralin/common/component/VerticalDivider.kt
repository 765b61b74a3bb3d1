/*
 * Draws a vertical divider as an Image whose drawable, tint and modifier can be overridden, while
 * its content description always comes from string resources.
 */
package com.cyralin.common.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyralin.common.R as AppResources

@Composable
fun VerticalDivider(modifier: Modifier = Modifier,
                    painter: Painter = painterResource(AppResources.drawable.vertical_divider),
                    filter: ColorFilter? = null) {

    // A null filter leaves the painter drawn in its own colors.
    Image(
        painter = painter,
        contentDescription = stringResource(AppResources.string.vertical_divider_description),
        modifier = modifier,
        colorFilter = filter,
    )
}
