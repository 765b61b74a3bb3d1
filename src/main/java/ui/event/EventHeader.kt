/*
 * Builds the event details header as one padded, full-width column: the logos, then name, date and
 * place, a thin divider, and finally the tickets row with its optional downloaded flag. Every
 * value except the flag label and the image loader comes from the single EventDetailsModel. The
 * caller supplies downloadedText, and imageLoader is passed through only to EventLogos.
 */
package ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.EventDetailsModel
import app.ui.components.EventLogos
import coil.ImageLoader

@Composable
fun EventHeader(
    event: EventDetailsModel,
    downloadedText: String,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Logos load through the caller's imageLoader, so image caching follows whatever loader
        // the caller configured.
        EventLogos(event.homeLogo, event.guestLogo, event.competitionLogo, imageLoader, Modifier.fillMaxWidth())
        Spacer(Modifier.height(28.dp))
        EventInfo(
            event.name, event.date, event.place, Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        // The thin onSurface line separates the descriptive text above from the ticket status
        // below.
        Divider(
            color = MaterialTheme.colors.onSurface,
            thickness = 0.5.dp
        )
        // The 16dp vertical padding mirrors the 16dp spacer above the divider, so the divider sits
        // evenly spaced.
        EventTicketsDownloadInfo(
            event.ticketsQuantity,
            event.isDownloaded,
            downloadedText,
            Modifier.fillMaxWidth().padding(vertical = 16.dp)
        )
    }
}
