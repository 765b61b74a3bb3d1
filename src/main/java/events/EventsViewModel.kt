/*
 * Drives the future-events screen: a store receives ScreenEvents through send and calls back into
 * the private actions here, which load strings, a card colour and paged events, or emit navigation
 * routes. Paged results flow through eventsPager, whose success callback reduces the store's
 * current state with the loaded items and whose end callback sends EndReached. The init block
 * queues StartLoading and registers an auth observer, and onCleared resets the pager, cancels
 * loading and removes that observer. buyTicketsLauncher is lateinit, so it must be assigned before
 * the buy-tickets action runs.
 */
package events

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker2
import analytics.AuthNotifier
import app.config.URL_BUY_TICKETS
import app.di.LoadHistorySuspend
import app.eventstrings.ActivityHolder
import app.eventstrings.PlaceholderStrings
import app.events.EventDetailsRoute
import app.events.NavigationCommandBus
import app.events.PastEventsRoute
import app.events3.FutureEventsUseCase
import app.listener.NavigationListener
import app.sdk.GetSdkConfigurationDefaultUseCase
import app.tickets.EventScreenMode
import coil.ImageLoader
import events.mapping.toUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import mvi.ActionViewModel
import model.MyEventModel
import paging.LoadResult
import paging.PageLoader

class EventsViewModel(
    val imageLoader: ImageLoader,
    internal val getEventsStrings: LoadHistorySuspend,
    private val getFutureUserEventsUseCase: FutureEventsUseCase,
    internal val getSdkConfigurationColourUseCase: GetSdkConfigurationDefaultUseCase,
    private val router: NavigationCommandBus,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2
) : ActionViewModel() {

    /**
     * The store gets function references to the private actions below, so it decides when each one
     * runs, starting from an empty event list and PlaceholderStrings.
     */
    internal val store = MyEventsViewModel(
        coroutineScope = viewModelScope,
        initialState = MyEventsScreenState(emptyList(), true, false, null, false, null, PlaceholderStrings()),
        loadStrings = ::loadEventsStrings,
        loadLargeCardColorAction = ::loadLargeCardColor,
        loadNextEventsAction = ::loadNextEvents,
        openEvent = ::openEventDetails,
        resetAction = ::reset,
        buyTicketsAction = ::buyTickets,
        openPastEventsAction = ::openPastEvents,
        analyticsNotifier = analyticsNotifier,
        logger = logger,
    )

    /**
     * Holds the running page load so a new request or a reset can cancel it; null when none has
     * been started or after a reset.
     */
    private var nextEventsJob: Job? = null

    internal val eventsPager = PageLoader(
        onRequest = ::getEvents,
        onError = { error ->
            coroutineScope {
                // Forwards the error only while the calling coroutine is still active, so a
                // cancelled load reports nothing.
                if (isActive)
                    send(ScreenEvent.ErrorWhileLoading(error))
            }
        },
        onSuccess = { items ->
            val state = store.stateFlow.value
            store.reduce(state, ScreenEvent.EventsLoaded(items))
        },
        onEndReached = { sendDismissEvent() }
    )

    /**
     * Lazy, so one listener instance is created when init first registers it, and that same
     * instance is removed in onCleared.
     */
    private val authListener by lazy { createAuthListener() }

    init {
        send(ScreenEvent.StartLoading)
        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    fun send(event: ScreenEvent) {
        store.send(event)
    }

    private fun createAuthListener() = AuthenticationListener(this)

    override fun onError(throwable: Throwable) {
        send(ScreenEvent.ErrorWhileLoading("error"))
    }

    private fun loadEventsStrings() {
        launchAction {
            val strings = getEventsStrings()
            send(ScreenEvent.StringsLoaded(strings))
        }
    }

    private fun loadLargeCardColor() {
        launchAction {
            val colour = getSdkConfigurationColourUseCase.getBaseHexColorOrDefault()
            send(ScreenEvent.LargeCardColorLoaded(colour))
        }
    }

    private fun loadNextEvents() {
        // Cancels any earlier load first, so loads started here never overlap.
        nextEventsJob?.cancel()
        nextEventsJob = launchAction {
            eventsPager.load()
        }
    }

    private fun openEventDetails(eventId: String) {
        router.emitNavigation(EventDetailsRoute(eventId, EventScreenMode.FUTURE))
    }

    private fun reset() {
        // Resets the pager and drops any in-flight load, leaving nextEventsJob null until the next
        // loadNextEvents.
        eventsPager.reset()
        nextEventsJob?.cancel()
        nextEventsJob = null
    }

    private fun buyTickets() {
        val actualIntent = Intent(Intent.ACTION_VIEW)
        actualIntent.data = Uri.parse(URL_BUY_TICKETS)
        // If the holder currently has no activity, the safe call skips startActivity and nothing
        // opens.
        buyTicketsLauncher.activity?.startActivity(actualIntent)
    }

    private fun openPastEvents() {
        router.emitNavigation(PastEventsRoute.instance)
    }

    private fun sendDismissEvent() {
        send(ScreenEvent.EndReached)
    }

    private suspend fun getEvents(key: String?): LoadResult<String, MyEventModel> {
        // The page key passes straight to the use case, and toUiState converts its result into the
        // pager's LoadResult.
        return getFutureUserEventsUseCase.execute(key).toUiState()
    }

    internal lateinit var buyTicketsLauncher: ActivityHolder
    override fun onCleared() {
        eventsPager.reset()
        nextEventsJob?.cancel()
        nextEventsJob = null
        // Unregisters the same listener added in init before the ViewModel is cleared.
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

}
