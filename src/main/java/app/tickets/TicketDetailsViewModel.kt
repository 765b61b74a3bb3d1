/*
 * Builds the ticket details presenter at construction, giving it this view model's load and
 * brightness methods, action reference objects and lambdas over the feature flag use cases. Event
 * and ticket loads run through launchAction, while brightness changes launch on the main
 * dispatcher in viewModelScope. An auth change listener is registered at the end of init and
 * removed in onCleared, so those two calls must stay paired. Errors that reach onError are logged
 * and turned into a retry event on the presenter.
 */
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

class TicketDetailsViewModel(
    val imageLoader: ImageLoader,
    internal val eventDetailsStrings: LoadSessionSuspend,
    val router: NavigationCommandBus,
    internal val userEventDetailsHeaderUseCase: ShowEventTicketsBarcodesUseCase,
    internal val eventTicketsUseCase: GetEventTicketsUseCase,
    internal val withdrawTicketResaleUseCase: TicketFetcher,
    internal val recallTicketDistributionUseCase: EmeaTicketUseCase,
    isForwardingEnabledUseCase: ShowBadgeFlag,
    isResaleEnabledUseCase: ShowIconFlag,
    isDonationEnabledUseCase: ShowFooterFlag,
    isDistributionEnabledUseCase: ShowHeaderFlag,
    isTicketManagementOnlyUseCase: ShowLabelFlag,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2,
) : ActionViewModel() {

    /**
     * Assigned once in init and used by onError to request a retry.
     */
    internal val presenter: EventDetailsViewModel

    /**
     * Created on first access, which is the addObserver call in init; the same instance is later
     * given to removeObserver.
     */
    private val authListener: TicketsChangeListener by lazy {
        TicketsChangeListener(this)
    }
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    var brightnessController: BrightnessController? = null

    init {
        // SeatLabelFormatter is referenced as is, while a fresh ColorStabilityMarker is made for
        // each view model; both only feed the recall message converters below.
        val seatLabelFormatter = SeatLabelFormatter
        val colorStabilityMarker = ColorStabilityMarker()
        // The flag use cases are passed as lambdas, so the presenter reads each flag on every call
        // rather than a value captured here.
        presenter = EventDetailsViewModel(
            coroutineScope = viewModelScope,
            initialState = ScreenState.Loading(EmptyEventStrings()),
            loadStrings = LoadStringsReference(this),
            loadEventInformationAction = ::loadEvent,
            loadTicketsAction = ::loadTickets,
            updateBrightness = ::changeBrightness,
            isForwardingEnabled = { isForwardingEnabledUseCase.enabled },
            isResaleEnabled = { isResaleEnabledUseCase.enabled },
            isDonationEnabled = { isDonationEnabledUseCase.enabled },
            isDistributionEnabled = { isDistributionEnabledUseCase.enabled },
            isTicketManagementOnly = { isTicketManagementOnlyUseCase.enabled },
            forwardTicketAction = ForwardTicketReference(this),
            resellTicketAction = ResellTicketReference(this),
            donateTicketAction = DonateTicketReference(this),
            distributeTicketAction = DistributeTicketReference(this),
            recallRequestAction = RecallActionReference(this),
            navigateBack = NavigateBackReference(this),
            convertTicketInfoToRecallMessage = ConvertTicketReference(seatLabelFormatter),
            getRecallFailedMessage = ConvertRecallActionReference(colorStabilityMarker),
            screenData = EventDetailsState(),
            analyticsNotifier = analyticsNotifier
        )

        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    /**
     * Given to the presenter as its event load action; like loadTickets, it goes through
     * launchAction rather than a direct launch.
     */
    private fun loadEvent(eventId: String) {
        launchAction(TicketResultLambda(this, eventId))
    }

    private fun loadTickets(eventId: String) {
        launchAction(FetchTicketLambda(this, eventId))
    }

    /**
     * Launched in viewModelScope on Dispatchers.Main, so the change runs on the main thread and is
     * cancelled once the view model is cleared.
     */
    private fun changeBrightness(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.Main, block = SetBrightnessCoroutine(this, isChecked))
    }

    override fun onCleared() {
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

    /**
     * Each throwable is logged with the screen tag, then answered only by sending
     * ScreenEvent.Retry to the presenter.
     */
    override fun onError(throwable: Throwable) {
        logger.onCancelWith("[TicketsDetailsScreen]: caught exception '$throwable'.")
        presenter.send(ScreenEvent.Retry)
    }
}
