/*
 * Shows the action buttons for the ticket the pager is currently on, one for each action that
 * ticket's flags allow. TicketActionButtons picks the ticket by page, then stacks a column in a
 * fixed order: an optional wallet button, two cancellation buttons, then four outlined action
 * buttons, each followed by an 8 dp gap. Only the cancellation callbacks receive the ticket id, so
 * the caller must track the current ticket for the other actions.
 */
package app.ticket.detailsclose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.WithdrawResaleRequestButton
import app.compose2.GalroTroSdk
import app.event.EventTicketModel
import app.events.ui.Spacer
import app.theme.AppColors
import app.ui.components.GoogleWalletButton

/**
 * Full-width outlined button with a white background, dark slate text and a light grey border,
 * used for the forward, resell, donate and distribute actions.
 */
@Composable
internal fun TicketActionButton(title: String, onClick: () -> Unit) {
  OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.0.dp), border = BorderStroke(1.0.dp, AppColors.LightGrey), colors = ButtonDefaults.buttonColors(AppColors.White, AppColors.DarkSlate), contentPadding = PaddingValues(16.0.dp, 10.0.dp, 16.0.dp, 10.0.dp)) {
    Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
  }
}

@Composable
public fun TicketActionButtons(tickets: List<EventTicketModel>, pagerState: PagerState, forwardTicketTitle: String, forwardTicket: () -> Unit, resellTicketTitle: String, resellTicket: () -> Unit, withdrawTicketResaleTitle: String, withdrawTicketResale: (String) -> Unit, donateTicketTitle: String, donateTicket: () -> Unit, distributeTicketTitle: String, distributeTicket: () -> Unit, recallTicketDistributionTitle: String, recallTicketDistribution: (String) -> Unit, modifier: Modifier = Modifier) {
  // get throws when currentPage is out of range, so tickets must hold at least currentPage + 1
  // items; an empty list always fails here.
  val ticket = tickets.get(pagerState.currentPage)
  Column(modifier) {
    val nfc = ticket.nfc
    // The wallet button appears only when the SDK flag is on and the ticket has nfc data; the
    // local val lets the null check smart-cast.
    if (GalroTroSdk.nfcEnabled && nfc != null) {
      GoogleWalletButton(nfc)
      Spacer(8, Modifier)
    }
    if (ticket.canResaleBeCancelled) {
      // The lambda captures this ticket's id, so the handler acts on the ticket shown when
      // composed.
      WithdrawResaleRequestButton(withdrawTicketResaleTitle) {
        withdrawTicketResale(ticket.id)
      }
      Spacer(8, Modifier)
    }
    if (ticket.canDistributionBeCancelled) {
      WithdrawResaleRequestButton(recallTicketDistributionTitle) {
        recallTicketDistribution(ticket.id)
      }
      Spacer(8, Modifier)
    }
    if (ticket.canBeForwarded) {
      TicketActionButton(forwardTicketTitle, forwardTicket)
      Spacer(8, Modifier)
    }
    if (ticket.canBePutOnResale) {
      TicketActionButton(resellTicketTitle, resellTicket)
      Spacer(8, Modifier)
    }
    if (ticket.canBeDonated) {
      TicketActionButton(donateTicketTitle, donateTicket)
      Spacer(8, Modifier)
    }
    if (ticket.canBeDistributed) {
      TicketActionButton(distributeTicketTitle, distributeTicket)
      Spacer(8, Modifier)
    }
  }
}
