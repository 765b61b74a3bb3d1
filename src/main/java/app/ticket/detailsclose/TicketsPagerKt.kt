/*
 * Shows tickets as swipeable cards with a page indicator and a row of action buttons, where each
 * index-based action acts on whichever card is showing when it is pressed. The first overload
 * needs a list. The nullable overload chooses between that pager, an empty box for an empty list
 * and a fixed-height placeholder for null.
 */
package app.ticket.detailsclose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.EventTicketModel
import app.events.ui.VerticalSpacer
import app.tickets.Strings
import app.ui.components.PageIndicator
import app.ui.components.PagerPlaceholder
import app.ui.components.PeekingHorizontalPager

@Composable
public fun TicketsPager(
  tickets: List<EventTicketModel>,
  initialPage: Int,
  ticketCard: @Composable (EventTicketModel, Int) -> Unit,
  forwardTicket: (Int) -> Unit,
  resellTicket: (Int) -> Unit,
  withdrawTicketResale: (String) -> Unit,
  donateTicket: (Int) -> Unit,
  distributeTicket: (Int) -> Unit,
  recallTicketDistribution: (String) -> Unit,
  strings: Strings,
  modifier: Modifier = Modifier,
) {
  val count = tickets.size
  // The page-count lambda is rebuilt only when the list size changes, so a new count reaches the
  // pager state.
  val pagerState = rememberPagerState(
    initialPage = initialPage,
    pageCount = remember<() -> Int>(count) {
      { count }
    },
  )

  // The page is read from pagerState when the button is clicked, not when the UI is composed. So
  // after a swipe, the callback gets the visible ticket's index. The lambda is rebuilt only when
  // the callback or pager state changes.
  val forwardAction = remember<() -> Unit>(forwardTicket, pagerState) {
    { forwardTicket(pagerState.currentPage) }
  }

  val resellAction = remember<() -> Unit>(resellTicket, pagerState) {
    { resellTicket(pagerState.currentPage) }
  }

  val donateAction = remember<() -> Unit>(donateTicket, pagerState) {
    { donateTicket(pagerState.currentPage) }
  }

  val distributeAction = remember<() -> Unit>(distributeTicket, pagerState) {
    { distributeTicket(pagerState.currentPage) }
  }

  Column(
    modifier = modifier,
  ) {
    // The page index runs from 0 to count minus 1, so tickets[index] stays within the list.
    PeekingHorizontalPager(
      pagerState = pagerState,
      pageCount = count,
    ) { index ->
      ticketCard(tickets[index], index)
    }
    // The dot indicator and its spacer appear only for two or more tickets, so a single ticket
    // shows no dots.
    if (tickets.size > 1) {
      VerticalSpacer(16, Modifier)
      PageIndicator(
        pageCount = count,
        pagerState = pagerState,
      )
    }
    Spacer(
      modifier = Modifier.height(16.dp),
    )
    // The four index-based actions go through the wrappers above. The resale-withdraw and
    // distribution-recall callbacks take a String and are passed through unchanged.
    TicketActionButtons(
      tickets = tickets,
      pagerState = pagerState,
      forwardTicketTitle = strings.forward,
      forwardTicket = forwardAction,
      resellTicketTitle = strings.resell,
      resellTicket = resellAction,
      distributeTicketTitle = strings.distribute,
      distributeTicket = distributeAction,
      withdrawTicketResaleTitle = strings.withdraw,
      withdrawTicketResale = withdrawTicketResale,
      donateTicketTitle = strings.donate,
      donateTicket = donateAction,
      recallTicketDistributionTitle = strings.recall,
      recallTicketDistribution = recallTicketDistribution,
      modifier = Modifier.padding(
        horizontal = 20.dp,
      ),
    )
    Spacer(
      modifier = Modifier.height(20.dp),
    )
  }
}

@Composable
public fun TicketsPager(
  tickets: List<EventTicketModel>?,
  initialPage: Int,
  pagerPlaceholderContent: String?,
  ticketCard: @Composable (EventTicketModel, Int) -> Unit,
  forwardTicket: (Int) -> Unit,
  resellTicket: (Int) -> Unit,
  withdrawTicketResale: (String) -> Unit,
  donateTicket: (Int) -> Unit,
  distributeTicket: (Int) -> Unit,
  recallTicketDistribution: (String) -> Unit,
  strings: Strings,
  modifier: Modifier = Modifier,
) {
  // Three cases. A non-empty list shows the full pager. An empty list gives an empty Box that
  // ignores the modifier, so it takes no space. A null list gives a 268dp centered placeholder.
  if (!tickets.isNullOrEmpty()) {
    TicketsPager(
      tickets = tickets,
      initialPage = initialPage,
      ticketCard = ticketCard,
      forwardTicket = forwardTicket,
      resellTicket = resellTicket,
      withdrawTicketResale = withdrawTicketResale,
      donateTicket = donateTicket,
      distributeTicket = distributeTicket,
      recallTicketDistribution = recallTicketDistribution,
      strings = strings,
      modifier = modifier,
    )
  } else if (tickets != null) {
    Box(
      modifier = Modifier,
    ) {}
  } else {
    Box(
      modifier = modifier.height(268.dp).fillMaxWidth(),
      contentAlignment = Alignment.Center,
    ) {
      // Given placeholder text is shown instead of the 48dp PagerPlaceholder.
      if (pagerPlaceholderContent != null) {
        Text(
          text = pagerPlaceholderContent,
        )
      } else {
        PagerPlaceholder(
          modifier = Modifier.size(48.dp),
        )
      }
    }
  }
}
