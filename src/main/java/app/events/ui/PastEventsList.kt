/*
 * Renders a lazily built, paged list of past events: each card reports its event id when tapped,
 * composing the final card asks the caller for more events, and an optional loading row follows
 * the cards. PastEventsList only wraps addPastEvents in a padded LazyColumn, so the same rows can
 * be added to another lazy list.
 */
package app.events.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.eventstrings.EventStrings
import coil.ImageLoader
import model.MyEventModel

@Composable
fun PastEventsList(
    events: List<MyEventModel>,
    strings: EventStrings,
    showLoadingIndicator: Boolean,
    imageLoader: ImageLoader,
    loadMoreEventsAction: () -> Unit,
    eventClickedAction: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // The content lambda is remembered with all six inputs as keys, so a new lambda is built only
    // when one of them changes.
    val listContent: LazyListScope.() -> Unit = remember(
        events,
        loadMoreEventsAction,
        imageLoader,
        strings,
        eventClickedAction,
        showLoadingIndicator
    ) {
        {
            addPastEvents(
                events,
                showLoadingIndicator,
                loadMoreEventsAction,
                imageLoader,
                strings,
                eventClickedAction
            )
        }
    }

    LazyColumn(
        modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        reverseLayout = false,
        content = listContent
    )
}


fun LazyListScope.addPastEvents(
    events: List<MyEventModel>,
    showLoadingIndicator: Boolean,
    loadMoreEventsAction: () -> Unit,
    imageLoader: ImageLoader,
    strings: EventStrings,
    eventClickedAction: (String) -> Unit
) {

    item {
        Spacer(Modifier.height(16.dp))
    }

    // Rows are built by index; when the list is empty nothing is composed here and no page is
    // requested.
    items(events.size) {
        val event = events[it]

        // Reaching the last item requests the next page
        if (it >= events.size - 1) {
            // With three events, index 2 is the last, so composing that card calls
            // loadMoreEventsAction; with one event, the first row already triggers it.
            loadMoreEventsAction()
        }


        EventCard(
            event,
            imageLoader,
            strings.homeTeamLogoDescription,
            eventClickedAction = {
                eventClickedAction(event.id)
            }
        );

        Spacer(Modifier.height(16.dp))
    }


    // The loading row sits after all event cards and before the bottom 16dp spacer.
    if (showLoadingIndicator) {
        item {
            LoadingIndicator(strings.loadingText)
        }
    }


    item {
        Spacer(Modifier.height(16.dp))
    }
}
