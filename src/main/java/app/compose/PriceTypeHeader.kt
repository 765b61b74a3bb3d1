/*
 * Draws a full-width band filled with a color the caller passes in, with one centered text label
 * on it in the theme's secondary color. The outer box paints the background and the padded inner
 * box centers the text.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PriceTypeHeader(
    value: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The background is applied after fillMaxWidth, so the color covers the whole width and not
    // just the text; TopStart only places the inner box, which fills the width anyway.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = value,
                color = MaterialTheme.colors.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
