package app.tickets

import analytics.AnalyticsTracker2
import analytics.AuthNotifier
import androidx.lifecycle.viewModelScope
import app.colors.ColorStabilityMarker
import app.colors.SeatLabelFormatter
import app.di.LoadSessionSuspend
import app.events.NavigationCommandBus
import app.events3.ShowEventTicketsBarcodesUseCase
import app.listener.NavigationListener
import app.tickets2.EmeaTicketUseCase
import app.tickets2.GetEventTicketsUseCase
import app.tickets2.ShowBadgeFlag
import app.tickets2.ShowFooterFlag
import app.tickets2.ShowHeaderFlag
import app.tickets2.ShowIconFlag
import app.tickets2.ShowLabelFlag
import app.tickets2.TicketFetcher
import app.ui.components.BrightnessController
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mvi.ActionViewModel

/**
 * Wires injected use cases into one EventDetailsViewModel presenter and keeps an auth observer
 * registered from construction until onCleared.
 */
class TicketDetailsViewModel(
    private val imageLoader: ImageLoader,
    internal val getEventDetailsStrings: LoadSessionSuspend,
    internal val router: NavigationCommandBus,
    internal val getUserEventDetailsHeaderUseCase: ShowEventTicketsBarcodesUseCase,
    internal val getEventTicketsUseCase: GetEventTicketsUseCase,
    internal val withdrawTicketResaleUseCase: TicketFetcher,
    internal val recallTicketDistributionUseCase: EmeaTicketUseCase,
    isForwardingEnabledUseCase: ShowBadgeFlag,
    isResaleEnabledUseCase: ShowIconFlag,
    isDonationEnabledUseCase: ShowFooterFlag,
    isDistributionEnabledUseCase: ShowHeaderFlag,
    isTicketManagementOnlyUseCase: ShowLabelFlag,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    private val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2,
) : ActionViewModel<ScreenState, ScreenEvent, ScreenAction>() {

    internal val presenter: EventDetailsViewModel

    /**
     * Lazy yields a single instance, so removeObserver in onCleared receives the same object that
     * addObserver registered in init.
     */
    private val authListener: TicketsChangeListener by lazy {
        TicketsChangeListener(this)
    }
    var screenState: BrightnessController? = null

    init {
        val seatLabelFormatter = SeatLabelFormatter()
        val colorStabilityMarker = ColorStabilityMarker()
        // The flag use cases are passed as invoke references, so the presenter reads each flag on
        // every call rather than a value captured here.
        presenter = EventDetailsViewModel(
            scope = viewModelScope,
            screenState = ScreenState.Loading(EmptyEventStrings()),
            baseLambda = LoadStringsReference(this),
            getEventDetails = ::loadEvent,
            checkTicketState = ::loadTickets,
            setBrightness = ::changeBrightness,
            isForwardingEnabledUseCase = isForwardingEnabledUseCase::invoke,
            isResellEnabledUseCase = isResaleEnabledUseCase::invoke,
            isDonationEnabledUseCase = isDonationEnabledUseCase::invoke,
            isDistributionEnabledUseCase = isDistributionEnabledUseCase::invoke,
            isTicketsOnlyEnabledUseCase = isTicketManagementOnlyUseCase::invoke,
            forwardTicket2 = ForwardTicketReference(this),
            resellTicket = ResellTicketReference(this),
            donateTicket2 = DonateTicketReference(this),
            distributeTicket = DistributeTicketReference(this),
            recallTicketResellAction = RecallActionReference(this),
            onNavigateBack = NavigateBackReference(this),
            eventDetailsToData = ConvertTicketReference(seatLabelFormatter),
            ticketStateToUi = ConvertRecallActionReference(colorStabilityMarker),
            modalState = EventDetailsState(),
            analyticsNotifier = analyticsNotifier
        )

        // Registered only after presenter is assigned, so any callback reaching this instance
        // finds the presenter already set.
        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    private fun loadEvent(eventId: String) {
        launchAction(TicketResultLambda(this, eventId))
    }

    private fun loadTickets(eventId: String) {
        launchAction(FetchTicketLambda(this, eventId))
    }

    private fun changeBrightness(isChecked: Boolean) {
        // Runs on Main whatever thread calls it. As a viewModelScope job it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.Main, block = SetBrightnessCoroutine(this, isChecked))
    }

    override fun onCleared() {
        // Unregister before super so the notifier stops calling into a cleared view model.
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

    /**
     * Any error is logged and then answered with a Retry event to the presenter.
     */
    override fun onError(throwable: Throwable) {
        logger.onCancelWith("[TicketsDetailsScreen]: caught exception '$throwable'.")
        presenter.send(ScreenEvent.Retry)
    }
}
