package app.events.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Horizontal room of the given width in dp. */
@Composable
fun Spacer(width: Int, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Spacer(modifier.width(width.dp))
}

/** Vertical room of the given height in dp. */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Spacer(modifier.height(height.dp))
}
