package app.tickets

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.BrightnessController
import app.ui.components.LoadingFullScreen
import app.access.ContextHolder
import app.di.AppModule
import app.ticket.detailsclose.EventDetailsContent
import app.ticket.detailsclose.TicketsPager
import app.colors.TicketAction
import app.colors.withdrawResaleRequestDialog
import ui.tickets.expanded.ExpandedTicketsScreen
import app.expanded.FullScreenBarcode
import app.mvi.CollectEffects
import R.TicketInfoModel
import app.ticketinfo.ticketInfoRecompose
import app.tickets.ScreenEffect.ShowActionText
import app.tickets.ScreenEffect.ShowText
import app.tickets.ScreenEffect.ShowTicketInfo
import coil.ImageLoader

/**
 * Past events pass no-op lambdas for all six ticket actions, so any action control in the pager
 * does nothing here.
 */
@Composable
fun PastEventDetailsScreen(
    state: ScreenState.Initial,
    imageLoader: ImageLoader,
    onBack: () -> Unit
) {
   EventDetailsContent(
        eventDetails = state.eventDetails,
        imageLoader = imageLoader,
        strings = state.strings,
        onBack = onBack,
        ticketView = {
            // Past events offer no ticket actions
            TicketsPager(
                state.tickets,
                state.currentPage,
                state.pagerLabel,
                PastEventTicketItem(state, imageLoader),
                {},
                {},
                {},
                {},
                {},
                {},
                state.strings
            )
        }
    )
}

@Composable
fun FutureEventDetailsScreen(
    state: ScreenState.Initial,
    imageLoader: ImageLoader,
    onOpenExpandedTickets: (Int) -> Unit,
    onDonateTicket: (Int) -> Unit,
    onResellTicket: (Int) -> Unit,
    onRecallResale: (String) -> Unit,
    onDistributeTicket: (Int) -> Unit,
    onForwardTicket: (Int) -> Unit,
    onRecallDistribution: (String) -> Unit,
    onBack: () -> Unit
) {
    EventDetailsContent(
        eventDetails = state.eventDetails,
        imageLoader = imageLoader,
        strings = state.strings,
        onBack = onBack,
        ticketView = {
            Column {
                // The six callbacks after the item content follow TicketsPager's parameter order:
                // donate, resell, recall resale, distribute, forward, recall distribution.
                // Swapping two of them would wire a button to the wrong action.
                TicketsPager(
                    state.tickets,
                    state.currentPage,
                    state.pagerLabel,
                    FutureEventTicketItem(state, imageLoader, onOpenExpandedTickets),
                    onDonateTicket,
                    onResellTicket,
                    onRecallResale,
                    onDistributeTicket,
                    onForwardTicket,
                    onRecallDistribution,
                    state.strings
                )
            }
        }
    )
}

/**
 * Stateless router that picks one composable per ScreenState variant. Initial is further split by
 * mode.
 */
@Composable
fun EventDetailsScreen(
    screenState: ScreenState,
    imageLoader: ImageLoader,
    onOpenExpandedTickets: (Int) -> Unit,
    onOpenTicketInfo: (Int) -> Unit,
    onDonateTicket: (Int) -> Unit,
    onResellTicket: (Int) -> Unit,
    onRecallResale: (String) -> Unit,
    onRecallDistribution: (String) -> Unit,
    onDistributeTicket: (Int) -> Unit,
    onForwardTicket: (Int) -> Unit,
    onBarcodeClick: (String, Int) -> Unit,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        when(screenState) {
            is ScreenState.Loading -> {
                LoadingFullScreen()
            }
            is ScreenState.Initial -> {
                // Only Future mode gets the action callbacks and the expanded-ticket opener. Past
                // mode renders read-only tickets.
                when(screenState.mode) {
                    EventScreenMode.FUTURE -> {
                        FutureEventDetailsScreen(
                            screenState,
                            imageLoader,
                            onOpenExpandedTickets,
                            onDonateTicket,
                            onResellTicket,
                            onRecallResale,
                            onDistributeTicket,
                            onForwardTicket,
                            onRecallDistribution,
                            onBack
                        )
                    }
                    EventScreenMode.PAST -> {
                        PastEventDetailsScreen(screenState, imageLoader, onBack)
                    }
                }
            }
            is ScreenState.Expanded -> {
                ExpandedTicketsScreen(
                    screenState.eventDetails,
                    screenState.tickets,
                    screenState.selectedIndex,
                    screenState.strings,
                    onBack,
                    onBarcodeClick,
                    onOpenTicketInfo,
                    onDonateTicket,
                    onResellTicket,
                    onRecallResale,
                    onDistributeTicket,
                    onForwardTicket,
                    onRecallDistribution,
                    imageLoader
                )
            }
            is ScreenState.FullScreenBarcode -> {
                // Leaving the full-screen barcode goes through the shared onBack. In the stateful
                // overload that sends Refresh.
                FullScreenBarcode(screenState.barcode, "Expanded barcode") {
                    onBack()
                }
            }
        }
    }
}


/**
 * Stateful entry point. It builds the window helpers, starts loading and turns one-time effects
 * into local dialog and ticket-info state.
 */
@Composable
fun EventDetailsScreen(
    eventId: String,
    mode: EventScreenMode,
    viewModel: TicketDetailsViewModel = viewModel(factory = AppModule.eventFactory)
) {
    val brightnessHost = BrightnessController()
    brightnessHost.context = LocalContext.current
    val contextHolder = ContextHolder()
    contextHolder.context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition. Its dispose lifts
    // FLAG_SECURE when the screen leaves.
    DisposableEffect(Unit) {
        secureWindowEffect(brightnessHost, contextHolder)
    }
    // The key concatenates the id and the mode. A change in either reloads the event and sets
    // FLAG_SECURE again.
    LaunchedEffect(eventId + mode) {
        viewModel.send(ScreenEvent.LoadEvent(eventId, mode))
        viewModel.brightnessController = brightnessHost
        // Keep tickets out of screenshots and screen recordings
        (contextHolder.context as? Activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    // Every emission of stateFlow recomposes the whole screen, including the dialog titles read
    // from state.strings.
    val state by viewModel.stateFlow.collectAsState()

    EventDetailsScreen(
        screenState = state,
        imageLoader = viewModel.imageLoader,
        onOpenExpandedTickets = { sendFilterEvent(viewModel, it) },
        onOpenTicketInfo = { sendIndexEvent(viewModel, it) },
        onDonateTicket = { sendOptionEvent(viewModel, it) },
        onResellTicket = { sendQuantityEvent(viewModel, it) },
        onRecallResale = { sendResaleClick(viewModel, it) },
        onRecallDistribution = { sendDistributionClick(viewModel, it) },
        onDistributeTicket = { sendPageEvent(viewModel, it) },
        onForwardTicket = { sendSelectionEvent(viewModel, it) },
        onBarcodeClick = { barcode, id -> sendBarcodeEvent(viewModel, barcode, id) },
        onBack = { sendBackEvent(viewModel) }
    )


    // Both values are set only from effects, and null means hidden. They live in composition, so
    // the view model does not see them.
    val dialogState = remember { mutableStateOf<ShowActionText?>(null) }
    val ticketInfoState = remember { mutableStateOf<TicketInfoModel?>(null) }
    val context = LocalContext.current
    // Effects are one-time, so they are consumed here rather than stored in ScreenState.
    CollectEffects(viewModel.effectFlow) {
        handleOneTimeUiEffect(context, dialogState, ticketInfoState, it)
    }
    // Title and cancel text depend on the recall kind. The confirm label is shared by both kinds.
    dialogState.value?.let {
        val value = it.text
        val action = it.action
        withdrawResaleRequestDialog(
            title = when(action) {
                TicketAction.Resale -> {
                    state.strings.resaleRecallTitle
                }
                TicketAction.Distribution -> {
                    state.strings.distributionRecallTitle
                }
            },
            details = value,
            action = state.strings.recallDialogButton,
            cancel = when(action) {
                TicketAction.Resale -> {
                    state.strings.resaleRecallAction
                }
                TicketAction.Distribution -> {
                    state.strings.distributionRecallAction
                }
            },
            dismiss = { dialogState.value = null },
            confirm = { sendDismissEvent(viewModel, it, dialogState) }
        )
    }
    // visible starts as true each time this block enters composition. Closing clears
    // ticketInfoState, which removes the block.
    ticketInfoState.value?.let { ticketInfoModel ->
        val visible = remember { mutableStateOf(true) }
        AnimatedVisibility(
            visible = visible.value,
            enter = slideInVertically(),
            exit = slideOutVertically()
        ) {
            ticketInfoRecompose(ticketInfoModel, state.strings) {
                visible.value = false
                ticketInfoState.value = null
            }
        }
    }
}

/**
 * The returned object's dispose is what DisposableEffect calls when the screen leaves composition.
 */
private fun secureWindowEffect(
    brightnessHost: BrightnessController,
    contextHolder: ContextHolder
): DisposableEffectResult {
    return BrightnessEffect(brightnessHost, contextHolder)
}

private fun handleOneTimeUiEffect(
    context: Context,
    dialogState: MutableState<ShowActionText?>,
    ticketInfoState: MutableState<TicketInfoModel?>,
    oneTimeUiEffect: ScreenEffect
) {
    // ShowText becomes a long toast. The other two effects only fill the local state that drives
    // the dialogs.
    when (oneTimeUiEffect) {
        is ShowText -> Toast.makeText(context, oneTimeUiEffect.text, Toast.LENGTH_LONG).show()

        is ShowActionText -> {
           // A new ShowActionText replaces any dialog already open.
           dialogState.value = oneTimeUiEffect

        }

        is ShowTicketInfo -> ticketInfoState.value = oneTimeUiEffect.ticketInfo
    }
}

/**
 * Back does not navigate here. It asks the view model to refresh, and the resulting state decides
 * what is shown.
 */
private fun sendBackEvent(viewModel: TicketDetailsViewModel) {
    viewModel.send(ScreenEvent.Refresh)
}

private fun sendIndexEvent(viewModel: TicketDetailsViewModel, idx: Int) {
    viewModel.send(ScreenEvent.OpenTicketInfo(idx))
}

private fun sendResaleClick(
    viewModel: TicketDetailsViewModel,
    ticketId: String
) {
    viewModel.send(ScreenEvent.RecallRequestClicked(ticketId, TicketAction.Resale))
}

private fun sendOptionEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.send(ScreenEvent.DonateTicket(it))
}

private fun sendQuantityEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.send(ScreenEvent.ResellTicket(it))
}

private fun sendFilterEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.send(ScreenEvent.OpenExpandedTickets(it))
}

private fun sendDistributionClick(
    viewModel: TicketDetailsViewModel,
    ticketId: String
) {
    viewModel.send(ScreenEvent.RecallRequestClicked(ticketId, TicketAction.Distribution))
}

private fun sendPageEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.send(ScreenEvent.DistributeTicket(it))
}

private fun sendSelectionEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.send(ScreenEvent.ForwardTicket(it))
}

/**
 * The callback delivers (barcode, id), but the event takes (id, barcode). The order is swapped on
 * purpose.
 */
private fun sendBarcodeEvent(viewModel: TicketDetailsViewModel, barcode: String, id: Int) {
    viewModel.send(ScreenEvent.OpenFullscreenBarcode(id, barcode))
}

private fun clearValue(dialogState: MutableState<ShowActionText?>) {
    dialogState.value = null
}

/**
 * The confirmed event carries only the action, not the ticket id that was sent with
 * RecallRequestClicked.
 */
private fun sendDismissEvent(
    viewModel: TicketDetailsViewModel,
    it: ShowActionText,
    dialogState: MutableState<ShowActionText?>
) {
    // The dialog is cleared first, so it closes whatever the event leads to.
    clearValue(dialogState)
    viewModel.send(ScreenEvent.RecallRequestConfirmed(it.action))
}
