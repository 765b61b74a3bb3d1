/*
 * Renders a 32 dp close icon button that passes taps to the caller's onclick and draws its icon
 * through CloseButtonContent.
 */
package app.ticket.close

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ExpandedTicketModelCloseButton(onclick: () -> Unit, description: String, modifier: Modifier = Modifier) {
    // The icon content is obtained from CloseButtonContent(description) and invoked directly with
    // the current composer and 0.
    IconButton(
        onClick = onclick,
        modifier = modifier.size(32.dp),
    ) { CloseButtonContent(description).invoke(currentComposer, 0) }
}
