/*
 * Shows the action buttons for whichever ticket a horizontal pager is currently displaying.
 * ExpandedTicketActionButtons reads the page index from PagerState, takes that ticket from the
 * list, and checks its capability flags one after another, adding one button per true flag. Each
 * button passes the ticket's id to the callback that belongs with its title. The two cancellation
 * actions use WithdrawResaleRequestButton, and the other four use the green
 * ExpandedTicketActionButton defined here.
 */
package app.ticket.close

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
import app.events.ui.VerticalSpacer
import app.theme.AppColors
import tickets.expanded.model.ExpandedTicketModel

/**
 * Full-width button with an 8dp corner radius that shows its title in bold at 17sp and hands taps
 * straight to onClick.
 */
@Composable
fun ExpandedTicketActionButton(
    title: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.Green,
            contentColor = AppColors.White
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 10.dp
        )
    ) {
        Text(
            text = title,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Each title is paired with a callback that receives the ticket id, and a button appears only when
 * its matching flag on the current ticket is true.
 */
@Composable
fun ExpandedTicketActionButtons(
    tickets: List<ExpandedTicketModel>,
    pagerState: PagerState,
    forwardTicketTitle: String,
    forwardTicket: (ticketId: String) -> Unit,
    resellTicketTitle: String,
    resellTicket: (ticketId: String) -> Unit,
    withdrawTicketResaleTitle: String,
    withdrawTicketResale: (ticketId: String) -> Unit,
    donateTicketTitle: String,
    donateTicket: (ticketId: String) -> Unit,
    distributeTicketTitle: String,
    distributeTicket: (ticketId: String) -> Unit,
    recallTicketDistributionTitle: String,
    recallTicketDistribution: (ticketId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading currentPage here makes the column recompose when the page changes, so the buttons
    // follow the visible ticket; the list must be longer than currentPage, e.g. 3 tickets on page
    // 3 throws IndexOutOfBoundsException.
    val currentTicket = tickets[pagerState.currentPage]

    Column(
        modifier = modifier
    ) {
        // The cancellation buttons are checked first, so they sit above the green action buttons.
        if (currentTicket.canDistributionBeCancelled) {
            WithdrawResaleRequestButton(recallTicketDistributionTitle) {
                recallTicketDistribution(currentTicket.id)
            }

            // Every shown button is followed by an 8dp spacer, which also leaves a gap after the
            // last one.
            VerticalSpacer(8, Modifier)
        }

        if (currentTicket.canResaleBeCancelled) {
            WithdrawResaleRequestButton(withdrawTicketResaleTitle) {
                withdrawTicketResale(currentTicket.id)
            }

            VerticalSpacer(8, Modifier)
        }

        // The flags are checked independently, so any mix can appear, or none at all, leaving the
        // column empty.
        if (currentTicket.canBeForwarded) {
            ExpandedTicketActionButton(
                title = forwardTicketTitle,
                onClick = {
                    forwardTicket(currentTicket.id)
                }
            )

            VerticalSpacer(8, Modifier)
        }

        if (currentTicket.canBePutOnResale) {
            ExpandedTicketActionButton(
                title = resellTicketTitle,
                onClick = {
                    resellTicket(currentTicket.id)
                }
            )

            VerticalSpacer(8, Modifier)
        }

        if (currentTicket.canBeDonated) {
            ExpandedTicketActionButton(
                title = donateTicketTitle,
                onClick = {
                    donateTicket(currentTicket.id)
                }
            )

            VerticalSpacer(8, Modifier)
        }

        if (currentTicket.canBeDistributed) {
            ExpandedTicketActionButton(
                title = distributeTicketTitle,
                onClick = {
                    distributeTicket(currentTicket.id)
                }
            )

            VerticalSpacer(8, Modifier)
        }
    }
}
