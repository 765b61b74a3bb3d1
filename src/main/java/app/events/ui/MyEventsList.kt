/*
 * Shows a list of events in one lazy, vertically scrolling column. The first event gets a large
 * card with a notice heading, and the rest get standard cards. A footer shows either a loading
 * indicator or the caller's drawBelow content. Every card click passes that event's id to
 * eventClickedAction, and composing the last standard card calls loadMoreEventsAction.
 */
package app.events.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import app.eventstrings.EventStrings
import model.MyEventModel

@Composable
fun MyEventsList(
    events: List<MyEventModel>,
    backgroundColor: Long,
    strings: EventStrings,
    isLoading: Boolean,
    imageLoader: ImageLoader,
    loadMoreEventsAction: () -> Unit,
    eventClickedAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    drawBelow: @Composable (() -> Unit)
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // events.first() throws on an empty list, so callers must pass at least one event; with
        // exactly one event, restEvents is empty and only the large card and footer appear.
        val firstEvent = events.first()
        val restEvents = events.subList(1, events.size)

        item {
            Spacer(Modifier.height(24.dp))
            LargeEventCard(
                eventModel = firstEvent,
                strings = strings,
                headerColor = backgroundColor,
                upNextText = strings.noticeText,
                imageLoader = imageLoader,
                eventClickedAction = { eventClickedAction(firstEvent.id) }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        items(restEvents.size) { eventIndex ->
            val event = restEvents[eventIndex]
            // Reaching the last item requests the next page
            if (eventIndex >= restEvents.size - 1) {
                loadMoreEventsAction()
            }
            EventCard(
                event = event,
                imageLoader = imageLoader,
                homeTeamAccessibilityDescription = strings.homeTeamLogoDescription,
                eventClickedAction = { eventClickedAction(event.id) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // While isLoading is true, drawBelow is replaced rather than shown alongside the
        // indicator.
        item {
            if (isLoading) {
                LoadingIndicator(strings.loadingText)
            } else {
                drawBelow()
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
