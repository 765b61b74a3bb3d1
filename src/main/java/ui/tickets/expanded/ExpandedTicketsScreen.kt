/*
 * Builds a dark, vertically scrolling screen for one event's tickets: a header with the event name
 * and date, a 16 dp gap, a pager of the tickets, and 32 dp of space at the bottom. It holds no
 * state of its own beyond the scroll position, and every ticket action is passed straight through
 * to the pager. The system back gesture and the header's close action both call the same
 * navigateBackAction, so the two ways out behave the same.
 */
package ui.tickets.expanded

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.ui.VerticalSpacer
import app.theme.AppColors
import app.ticket.close.ExpandedTicketsPager
import app.ticket.close.ExpandedTicketsScreenHeader
import app.tickets.Strings
import coil.ImageLoader
import tickets.expanded.model.ExpandedTicketModel
import tickets.expanded.model.ExpandedTicketsEventDetails

@Composable
fun ExpandedTicketsScreen(
    selectedIndex: Int,
    eventDetails: ExpandedTicketsEventDetails,
    tickets: List<ExpandedTicketModel>,
    strings: Strings,
    navigateBackAction: () -> Unit,
    onOpenFullscreenBarcodeClick: (rawBarcode: String, ticketIndex: Int) -> Unit,
    onOpenTicketInfoClick: (Int) -> Unit,
    forwardTicket: (Int) -> Unit,
    resellTicket: (Int) -> Unit,
    withdrawTicketResale: (String) -> Unit,
    donateTicket: (Int) -> Unit,
    distributeTicket: (Int) -> Unit,
    recallTicketDistribution: (String) -> Unit,
    imageLoader: ImageLoader,
) {
    BackHandler(onBack = navigateBackAction)
    // Scrolling is set on the outer surface, so the header and the pager scroll together as one
    // column, and rememberScrollState keeps the position across recompositions.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        color = AppColors.DarkSlate
    ) {
        Column(
            modifier = Modifier,
        ) {
            ExpandedTicketsScreenHeader(
                eventName = eventDetails.eventName,
                eventDate = eventDetails.eventDate,
                closeAction = navigateBackAction,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp)
            )
            VerticalSpacer(16, Modifier)
            // selectedIndex only sets the page the pager opens on. All click and ticket-action
            // callbacks are handed over unchanged, so this screen adds no checks or logic of its
            // own to them.
            ExpandedTicketsPager(
                tickets = tickets,
                initialPage = selectedIndex,
                onBarcodeClick = onOpenFullscreenBarcodeClick,
                onTicketInfoClick = onOpenTicketInfoClick,
                forwardTicket = forwardTicket,
                resellTicket = resellTicket,
                withdrawTicketResale = withdrawTicketResale,
                donateTicket = donateTicket,
                distributeTicket = distributeTicket,
                recallTicketDistribution = recallTicketDistribution,
                strings = strings,
                imageLoader = imageLoader,
            )
            // Leaves 32 dp of empty space below the pager at the end of the scrolling column.
            Spacer(Modifier.height(32.dp))
        }
    }
}
