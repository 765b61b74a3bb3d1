/*
 * Builds the event details screen for past and future events on top of a TicketDetailsViewModel
 * presenter. The stateful EventDetailsScreen sends a Load event, marks the window FLAG_SECURE and
 * collects the presenter's state flow. It hands that state to the stateless EventDetailsScreen,
 * which picks a loading, past, future, expanded or full-screen barcode view. Each UI callback goes
 * back through a small send helper that maps it to one ScreenEvent. One-time effects from the
 * event flow become a toast, a recall confirmation dialog or an animated ticket info sheet, each
 * held in remembered state. A BrightnessEffect undoes the window setup when the screen leaves
 * composition.
 */
package app.tickets

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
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
import app.ticket.detailsclose.EventDetails
import app.ticket.detailsclose.TicketsPager
import app.colors.TicketAction
import app.colors.WithdrawResaleRequestDialog
import ui.tickets.expanded.ExpandedTicketsScreen
import ui.tickets.expanded.FullScreenBarcode
import mvi.Subscribe
import R.TicketInfoModel
import R.TicketInfoBottomSheet
import app.tickets.ScreenEffect.ShowActionText
import app.tickets.ScreenEffect.ShowText
import app.tickets.ScreenEffect.ShowTicketInfo
import coil.ImageLoader

/**
 * Renders the past-event layout. The pager gets a PastEventTicketItem for each ticket and no-op
 * lambdas for all six ticket action slots, so action taps do nothing here.
 */
@Composable
fun PastEventDetailsScreen(
    state: ScreenState.Initial,
    imageLoader: ImageLoader,
    onBack: () -> Unit
) {
   EventDetails(
        eventDetails = state.eventDetails,
        imageLoader = imageLoader,
        strings = state.strings,
        navigateBackAction = onBack,
        ticketsSection = {
            // Past events offer no ticket actions
            TicketsPager(
                state.tickets,
                state.selectedTicketIndex,
                state.ticketsErrorMessage,
                { ticket, index -> PastEventTicketItem(state, imageLoader)(ticket, index) },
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

/**
 * Renders the future-event layout and passes each of the six ticket action callbacks to
 * TicketsPager by name. Ticket content comes from TicketItemContent, which receives
 * onOpenExpandedTickets.
 */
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
    EventDetails(
        eventDetails = state.eventDetails,
        imageLoader = imageLoader,
        strings = state.strings,
        navigateBackAction = onBack,
        ticketsSection = {
            Column {
                // Each action is handed to the pager under its own name.
                TicketsPager(
                    state.tickets,
                    state.selectedTicketIndex,
                    state.ticketsErrorMessage,
                    { ticket, index -> TicketItemContent(state, imageLoader, onOpenExpandedTickets).render(ticket, index) },
                    forwardTicket = onForwardTicket,
                    resellTicket = onResellTicket,
                    withdrawTicketResale = onRecallResale,
                    donateTicket = onDonateTicket,
                    distributeTicket = onDistributeTicket,
                    recallTicketDistribution = onRecallDistribution,
                    strings = state.strings
                )
            }
        }
    )
}

/**
 * Stateless screen that picks its content from the ScreenState variant. The action callbacks reach
 * both the future-event pager and the expanded tickets view, but onOpenTicketInfo and
 * onBarcodeClick are used only by the expanded view.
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
                // Initial splits again on mode: FUTURE gets the full action set, while PAST gets
                // only back navigation.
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
                    selectedIndex = screenState.selectedTicketIndex,
                    eventDetails = screenState.eventDetails,
                    tickets = screenState.tickets,
                    strings = screenState.strings,
                    navigateBackAction = onBack,
                    onOpenFullscreenBarcodeClick = onBarcodeClick,
                    onOpenTicketInfoClick = onOpenTicketInfo,
                    forwardTicket = onForwardTicket,
                    resellTicket = onResellTicket,
                    withdrawTicketResale = onRecallResale,
                    donateTicket = onDonateTicket,
                    distributeTicket = onDistributeTicket,
                    recallTicketDistribution = onRecallDistribution,
                    imageLoader = imageLoader
                )
            }
            is ScreenState.FullScreenBarcode -> {
                // Closing the full-screen barcode goes through onBack, which the stateful screen
                // turns into ScreenEvent.Refresh.
                FullScreenBarcode(screenState.barcode, "Expanded barcode") {
                    onBack()
                }
            }
        }
    }
}


/**
 * Stateful entry point that owns the view model, starts loading, secures the window and turns
 * one-time effects into a toast, a dialog or a sheet. The view model comes from
 * AppModule.eventFactory unless a caller passes one in.
 */
@Composable
fun EventDetailsScreen(
    eventId: String,
    mode: EventScreenMode,
    viewModel: TicketDetailsViewModel = viewModel(factory = AppModule.eventFactory)
) {
    // The brightness controller and context holder are built again on each composition. The
    // effects below keep the instances from the composition in which they started.
    val brightnessHost = BrightnessController()
    brightnessHost.context = LocalContext.current
    val contextHolder = ContextHolder()
    contextHolder.context = LocalContext.current
    // Keyed on Unit, so this effect starts once when the screen enters composition. Its
    // BrightnessEffect disposes when the screen leaves, which clears FLAG_SECURE.
    DisposableEffect(Unit) {
        secureWindowEffect(brightnessHost, contextHolder)
    }
    // The key is eventId joined with mode's string form, so a change to either restarts the
    // effect. It then sends Load again, hands the brightness controller to the view model and
    // reapplies FLAG_SECURE. setFlags sets the bit because the flag is passed as both value and
    // mask.
    LaunchedEffect(eventId + mode) {
        viewModel.presenter.send(ScreenEvent.Load(eventId, mode))
        viewModel.brightnessController = brightnessHost
        // Keep tickets out of screenshots and screen recordings
        (contextHolder.context as? Activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    // Each new state the presenter emits recomposes the screen below with it.
    val state by viewModel.presenter.stateFlow.collectAsState()

    // Each callback maps to one helper and one ScreenEvent, so go by the helper bodies. For
    // example, onDistributeTicket goes through sendPageEvent to ScreenEvent.Distribute, and
    // onForwardTicket goes through sendSelectionEvent to ScreenEvent.Forward.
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


    // Remembered holders for one-time effects. A non-null dialogState shows the recall dialog and
    // a non-null ticketInfoState shows the ticket info sheet; setting either back to null removes
    // it.
    val dialogState = remember { mutableStateOf<ShowActionText?>(null) }
    val ticketInfoState = remember { mutableStateOf<TicketInfoModel?>(null) }
    val context = LocalContext.current
    // Each emitted item is cast to ScreenEffect, so any other type throws ClassCastException.
    viewModel.presenter.eventFlow.Subscribe {
        handleOneTimeUiEffect(context, dialogState, ticketInfoState, it as ScreenEffect)
    }
    // The title and the cancel button text both follow the action: Resale uses the resale strings
    // and Distribution uses the distribution ones. The confirm button always uses
    // recallDialogButton.
    dialogState.value?.let {
        val value = it.text
        val action = it.action
        // Cancel only clears dialogState. Confirm goes through sendDismissEvent, which clears
        // dialogState and then sends RecallRequestConfirmed.
        WithdrawResaleRequestDialog(
            title = when(action) {
                TicketAction.Resale -> {
                    state.strings.resaleRecallTitle
                }
                TicketAction.Distribution -> {
                    state.strings.distributionRecallTitle
                }
            },
            text = value,
            confirmButtonText = state.strings.recallDialogButton,
            cancelButtonText = when(action) {
                TicketAction.Resale -> {
                    state.strings.resaleRecallAction
                }
                TicketAction.Distribution -> {
                    state.strings.distributionRecallAction
                }
            },
            onCancel = { dialogState.value = null },
            onConfirm = { sendDismissEvent(viewModel, it, dialogState) }
        )
    }
    // visible starts hidden and targets shown each time this block enters composition. Closing
    // hides the sheet, and ticketInfoState is cleared once the exit animation ends.
    ticketInfoState.value?.let { ticketInfoModel ->
        val visible = remember(ticketInfoModel) { MutableTransitionState(false).apply { targetState = true } }
        // Trace: on entry currentState is false and the target is true, so isIdle is false and
        // nothing is cleared. After the close callback sets the target to false and the slide-out
        // finishes, isIdle is true and currentState is false, so ticketInfoState is set to null.
        LaunchedEffect(visible.isIdle, visible.currentState) {
            if (visible.isIdle && !visible.currentState) ticketInfoState.value = null
        }
        // The sheet slides in vertically on entry and out on exit. Its close callback only flips
        // the target and leaves removal to the effect above.
        AnimatedVisibility(
            visibleState = visible,
            enter = slideInVertically(),
            exit = slideOutVertically()
        ) {
            TicketInfoBottomSheet(ticketInfoModel, state.strings) {
                visible.targetState = false
            }
        }
    }
}

/**
 * Returns the DisposableEffectResult whose dispose undoes the brightness and window setup.
 */
private fun secureWindowEffect(
    brightnessHost: BrightnessController,
    contextHolder: ContextHolder
): DisposableEffectResult {
    return BrightnessEffect(brightnessHost, contextHolder)
}

/**
 * Routes one effect to its UI. ShowText becomes a long toast. ShowActionText is stored to open the
 * recall dialog and replaces any dialog already shown. ShowTicketInfo stores its model to open the
 * sheet.
 */
private fun handleOneTimeUiEffect(
    context: Context,
    dialogState: MutableState<ShowActionText?>,
    ticketInfoState: MutableState<TicketInfoModel?>,
    oneTimeUiEffect: ScreenEffect
) {
    when (oneTimeUiEffect) {
        is ShowText -> Toast.makeText(context, oneTimeUiEffect.text, Toast.LENGTH_LONG).show()

        is ShowActionText -> {
           dialogState.value = oneTimeUiEffect

        }

        is ShowTicketInfo -> ticketInfoState.value = oneTimeUiEffect.ticketInfo
    }
}

/**
 * Back navigation, including closing the full-screen barcode, reaches the presenter as
 * ScreenEvent.Refresh.
 */
private fun sendBackEvent(viewModel: TicketDetailsViewModel) {
    viewModel.presenter.send(ScreenEvent.Refresh)
}

/**
 * Used by the expanded view's ticket info click; the index is passed on unchanged.
 */
private fun sendIndexEvent(viewModel: TicketDetailsViewModel, idx: Int) {
    viewModel.presenter.send(ScreenEvent.OpenTicketInfo(idx))
}

/**
 * Resale and distribution recalls share RecallRequestClicked and differ only in the TicketAction
 * sent with the ticket id.
 */
private fun sendResaleClick(
    viewModel: TicketDetailsViewModel,
    ticketId: String
) {
    viewModel.presenter.send(ScreenEvent.RecallRequestClicked(ticketId, TicketAction.Resale))
}

private fun sendOptionEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.presenter.send(ScreenEvent.Donate(it))
}

private fun sendQuantityEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.presenter.send(ScreenEvent.Resell(it))
}

private fun sendFilterEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.presenter.send(ScreenEvent.OpenExpandedTickets(it))
}

private fun sendDistributionClick(
    viewModel: TicketDetailsViewModel,
    ticketId: String
) {
    viewModel.presenter.send(ScreenEvent.RecallRequestClicked(ticketId, TicketAction.Distribution))
}

private fun sendPageEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.presenter.send(ScreenEvent.Distribute(it))
}

private fun sendSelectionEvent(viewModel: TicketDetailsViewModel, it: Int) {
    viewModel.presenter.send(ScreenEvent.Forward(it))
}

private fun sendBarcodeEvent(viewModel: TicketDetailsViewModel, barcode: String, id: Int) {
    viewModel.presenter.send(ScreenEvent.OpenFullscreenBarcode(barcode, id))
}

/**
 * Setting dialogState to null removes the recall dialog on the next recomposition.
 */
private fun clearValue(dialogState: MutableState<ShowActionText?>) {
    dialogState.value = null
}

/**
 * Clears the dialog first, then sends RecallRequestConfirmed with only it.action, so neither the
 * dialog text nor a ticket id is part of this event.
 */
private fun sendDismissEvent(
    viewModel: TicketDetailsViewModel,
    it: ShowActionText,
    dialogState: MutableState<ShowActionText?>
) {
    clearValue(dialogState)
    viewModel.presenter.send(ScreenEvent.RecallRequestConfirmed(it.action))
}
