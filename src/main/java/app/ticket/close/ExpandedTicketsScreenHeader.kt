/*
 * Lays out a one-line header with the event name and date stacked on the left and a close button
 * on the right, which calls closeAction when tapped.
 */
package app.ticket.close

import app.theme.AppColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ticket.detailsclose.EventDetailsCloseButton

@Composable
fun ExpandedTicketsScreenHeader(
    eventName: String,
    eventDate: String,
    closeAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column take all the width left over after the button and
        // spacer, so long names wrap instead of pushing the button off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = eventName,
                color = AppColors.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The date uses white at 64% opacity, so it reads as secondary to the bold name above
            // it.
            Text(
                text = eventDate,
                color = AppColors.White.copy(alpha = 0.64f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // This keeps at least 16dp between the text and the button even when the text fills its
        // column.
        Spacer(Modifier.size(16.dp))
        // The vertical padding gives the button 12dp of space above and below within the row.
        Box(
            modifier = Modifier.padding(vertical = 12.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            EventDetailsCloseButton(
                description = "Close button",
                onclick = closeAction,
            )
        }
    }
}
