/*
 * Draws a compact status pill: a spinning progress ring followed by a caller-supplied label, laid
 * out in one row. The rounded shape, border and surface colour come from the theme, while the ring
 * colour comes from the app palette.
 */
package app.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun LoadingIndicator(
    text: String,
    modifier: Modifier = Modifier
) {
    // A 100dp radius is larger than half the pill's height, so both ends come out fully round. For
    // example, an 18dp ring plus 4dp padding top and bottom gives a 26dp height, and the 13dp
    // half-height caps the radius. Padding is applied last so the 8dp and 4dp insets sit inside
    // the border and background.
    Row(
        modifier = modifier
            .shadow(1.dp, RoundedCornerShape(100.dp))
            .border(1.dp, MaterialTheme.colors.onSurface, RoundedCornerShape(100.dp))
            .background(MaterialTheme.colors.surface, RoundedCornerShape(100.dp))
            .padding(8.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is passed, so the ring spins continuously instead of showing a
        // fraction.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = AppColors.Red,
            strokeWidth = 2.dp
        )

        // Keeps the label 8dp clear of the ring.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp
        )
    }
}
