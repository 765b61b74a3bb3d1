/*
 * Renders one past-event ticket as a TicketCard with the screen's strings and image loader. As a
 * composable function object, it is called for each pager item and ignores the index.
 */
package app.tickets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.ImageLoader

import app.compose.TicketCard
import app.event.EventTicketModel

class PastEventTicketItem(
    private val state: ScreenState.Initial,
    private val imageLoader: ImageLoader
) : @Composable (EventTicketModel, Int) -> Unit {
    @Composable
    override fun invoke(ticketModel: EventTicketModel, index: Int) {
        TicketCard(
            eventTicketModel = ticketModel,
            strings = state.strings,
            imageLoader = imageLoader,
            modifier = Modifier
        )
    }
}
