/*
 * Lays out a single row with the ticket count on the left and, only when isDownloaded is true, a
 * downloaded flag on the right. The flag is an icon followed by the message. Both sides carry
 * weight 1f, so they split the width left after the fixed 16dp spacer equally. When the flag is
 * absent, the count takes all of that width.
 */
package ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.galrotro.emea.sdk.R

@Composable
fun EventTicketsDownloadInfo(
    ticketsQuantity: String,
    isDownloaded: Boolean,
    downloadedMessage: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight example: in a 300dp row, the 16dp spacer leaves 284dp, so each side gets 142dp
        // with the flag, and the count gets all 284dp without it.
        TicketsQuantity(ticketsQuantity, Modifier.weight(1f))
        Spacer(modifier = Modifier.width(16.dp))
        // When isDownloaded is false, the spacer still remains, leaving 16dp of empty space at the
        // row's end.
        if (isDownloaded)
            // CenterEnd pushes the flag to the right edge of its half, so a short message still
            // ends flush with the row.
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) { DownloadedFlag(downloadedMessage) }
    }
}

@Composable
private fun DownloadedFlag(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon is drawn at a fixed 16dp. The message doubles as its contentDescription, so
        // accessibility services announce the same words shown beside it.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.event_details_header_downloaded_icon),
            contentDescription = text,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * The count arrives as a ready-made string and is shown unchanged, so any wording or number
 * formatting belongs to the caller.
 */
@Composable
private fun TicketsQuantity(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.onBackground,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium
    )
}
