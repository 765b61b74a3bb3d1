/*
 * Draws a Material close icon inside an IconButton fixed at 32 dp, passing the caller's click
 * handler straight through and using the given description as the icon's accessibility label.
 */
package app.ticket.detailsclose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable fun EventDetailsCloseButton(
    onclick: () -> Unit,
    description: String,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = onclick,
        modifier = modifier.size(CloseButtonSize)
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = description)
    }
}

private val CloseButtonSize = 32.dp
