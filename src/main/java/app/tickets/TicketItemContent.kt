/*
 * Draws one ticket as a clickable TicketCard. The card gets the Initial state's strings and the
 * shared ImageLoader, and a click reports the position passed to render.
 */
package app.tickets

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.TicketCard
import app.event.EventTicketModel
import coil.ImageLoader

internal class TicketItemContent(
    private val state: ScreenState.Initial,
    private val imageLoader: ImageLoader,
    private val onClick: (Int) -> Unit, // call with index
) {

    @Composable
    fun render(ticketModel: EventTicketModel, index: Int) {
        TicketCard(
            modifier = Modifier.clickable {
                onClick(index)
            },
            eventTicketModel = ticketModel,
            strings = state.strings,
            imageLoader = imageLoader,
        )
    }
}
