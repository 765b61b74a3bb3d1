/*
 * Shows the given tickets in a horizontal pager, a page indicator below it when there are two or
 * more tickets, and a row of ticket action buttons under that. One pager state drives all three,
 * so the buttons always act on the page currently on screen. The barcode and info callbacks get
 * the index of the page they were drawn on. The forward, resell, donate and distribute callbacks
 * get the current page read at tap time.
 */
package app.ticket.close

import app.events.ui.Spacer
import app.theme.AppColors
import app.tickets.Strings
import app.ui.components.PageIndicator
import app.ui.components.PeekingHorizontalPager
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import tickets.expanded.model.ExpandedTicketModel

@Composable
fun ExpandedTicketsPager(
    tickets: List<ExpandedTicketModel>,
    initialPage: Int,
    onBarcodeClick: (String, Int) -> Unit,
    onTicketInfoClick: (Int) -> Unit,
    forwardTicket: (Int) -> Unit,
    resellTicket: (Int) -> Unit,
    withdrawTicketResale: (String) -> Unit,
    donateTicket: (Int) -> Unit,
    distributeTicket: (Int) -> Unit,
    recallTicketDistribution: (String) -> Unit,
    strings: Strings,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
) {
    // The count is read once per composition and captured by the lambda below, so the pager
    // follows the list's size on each recomposition; an empty list gives zero pages.
    val pageCount = tickets.size
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pageCount },
    )
    PeekingHorizontalPager(
        pagerState = pagerState,
        pageCount = pageCount,
        modifier = modifier.testTag("tag_expanded_tickets_pager"),
        pageItem = { pageIndex ->
            ExpandedTicket(
                expandedTicketModel = tickets[pageIndex],
                onBarcodeClick = { onBarcodeClick(it, pageIndex) },
                onTicketInfoClick = { onTicketInfoClick(pageIndex) },
                strings = strings,
                imageLoader = imageLoader,
                modifier = Modifier.testTag(pageIndex.toString()),
            )
        },
    )
    // With a single ticket the indicator and its 16 spacer are both skipped.
    if (tickets.size > 1) {
        // This is the two-argument Spacer from app.events.ui; the one below is the Compose Spacer
        // taking a Modifier.
        Spacer(16, Modifier)
        PageIndicator(
            pageCount = pageCount,
            pagerState = pagerState,
            notSelectedIndicatorColor = AppColors.Grey,
            selectedIndicatorColor = AppColors.White,
        )
    }
    Spacer(Modifier.height(10.dp))
    // Withdraw and recall are passed through unchanged because they take a String supplied by the
    // buttons. The other actions are wrapped so they read pagerState.currentPage only when the
    // button is pressed.
    ExpandedTicketActionButtons(
        tickets = tickets,
        pagerState = pagerState,
        forwardTicketTitle = strings.forward,
        forwardTicket = { forwardTicket(pagerState.currentPage) },
        resellTicketTitle = strings.resell,
        resellTicket = { resellTicket(pagerState.currentPage) },
        withdrawTicketResaleTitle = strings.withdraw,
        withdrawTicketResale = withdrawTicketResale,
        donateTicketTitle = strings.donate,
        donateTicket = { donateTicket(pagerState.currentPage) },
        distributeTicketTitle = strings.distribute,
        distributeTicket = { distributeTicket(pagerState.currentPage) },
        recallTicketDistributionTitle = strings.recall,
        recallTicketDistribution = recallTicketDistribution,
        modifier = Modifier.padding(horizontal = 20.dp),
    )
}
