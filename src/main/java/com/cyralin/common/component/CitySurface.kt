/*
 * Lays out its content in a column that fills the available width and paints a background color
 * behind it, by default the theme's surface color. Children stack from the top and align to the
 * start edge.
 */
package com.cyralin.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.cyralin.common.CityTheme

@Composable
fun CitySurface(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    color: Color = CityTheme.colors.background.surface,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so any padding it adds sits outside the painted
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
