package events

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker2
import analytics.AuthNotifier
import app.config.URL_BUY_TICKETS
import app.di.LoadHistorySuspend
import app.eventstrings.ActivityHolder
import app.eventstrings.LargeCardColors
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
import paging.PageLoader

class EventsViewModel(
    private val imageLoader: ImageLoader,
    private val getEventsStrings: LoadHistorySuspend,
    private val getFutureUserEventsUseCase: FutureEventsUseCase,
    private val getSdkConfigurationColourUseCase: GetSdkConfigurationDefaultUseCase,
    private val router: NavigationCommandBus,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2
) : ActionViewModel<ScreenEvent, ScreenEffect, MyEventsScreenState>() {

    val store = MyEventsViewModel(
        scope = viewModelScope,
        initialState = MyEventsScreenState(emptyList(), true, false, null, false, null, LargeCardColors()),
        loadStrings = ::loadEventsStrings,
        loadLargeCardColors = ::loadLargeCardColor,
        loadEvents = ::loadNextEvents,
        viewEventDetailsNavigationInstruction = ::openEventDetails,
        clearEventsPager = ::reset,
        buyMoreTickets = ::buyTickets,
        pastEventsNavigationInstruction = ::openPastEvents,
        analyticsNotifier = analyticsNotifier,
        logger = logger,
    )

    private var nextEventsJob: Job? = null

    private val eventsPager = PageLoader(
        loader = ::getEvents,
        onError = { error ->
            coroutineScope {
                // A cancelled load, from reset or a newer loadNextEvents, reports no error.
                if (isActive)
                    send(ScreenEvent.ErrorWhileLoading(error))
            }
        },
        writeToStore = { items ->
            val state = store.stateFlow.value
            store.reduce(state = state, action = ScreenEvent.EventsLoaded(items))
        },
        finalAction = { sendDismissEvent() }
    )

    /**
     * The same instance is added in init and removed in onCleared, so removal matches the
     * registered observer.
     */
    private val authListener by lazy { createAuthListener() }

    init {
        // Properties initialize in declaration order, so store and eventsPager must stay declared
        // above this block, because sending StartLoading may reach loadNextEvents before init
        // finishes.
        send(ScreenEvent.StartLoading)
        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    fun send(event: ScreenEvent) {
        store.send(event)
    }

    private fun createAuthListener() = AuthenticationListener(this)

    override fun onError(throwable: Throwable) {
        // Every failure reaches the store as the same fixed message, not the throwable's text.
        send(ScreenEvent.ErrorWhileLoading("error"))
    }

    private fun loadEventsStrings() {
        launch {
            val strings = getEventsStrings()
            send(ScreenEvent.StringsLoaded(strings))
        }
    }

    private fun loadLargeCardColor() {
        launch {
            val colour = getSdkConfigurationColourUseCase.execute()
            send(ScreenEvent.LargeCardColorLoaded(colour))
        }
    }

    private fun loadNextEvents() {
        // Only one page load runs at a time; a new request drops the one in flight.
        nextEventsJob?.cancel()
        nextEventsJob = launch {
            eventsPager.loadNext()
        }
    }

    private fun openEventDetails(eventId: String) {
        router.emitNavigation(EventDetailsRoute(eventId, mode = EventScreenMode.FUTURE))
    }

    private fun reset() {
        eventsPager.reset()
        nextEventsJob?.cancel()
        nextEventsJob = null
    }

    private fun buyTickets() {
        val actualIntent = Intent(Intent.ACTION_VIEW)
        actualIntent.data = Uri.parse(URL_BUY_TICKETS)
        // If no activity is held, nothing is started. buyTicketsLauncher is lateinit and must be
        // assigned before this runs, or access throws.
        buyTicketsLauncher.activity?.startActivity(actualIntent)
    }

    private fun openPastEvents() {
        router.emitNavigation(PastEventsRoute)
    }

    private fun sendDismissEvent() {
        send(ScreenEvent.EndReached)
    }

    private suspend fun getEvents(key: String): List<FutureEventUseCaseResult> {
        return getFutureUserEventsUseCase.execute(key).toUiState()
    }

    internal lateinit var buyTicketsLauncher: ActivityHolder
    /**
     * The listener holds this ViewModel, so it is removed here to stop auth changes reaching a
     * cleared instance.
     */
    override fun onCleared() {
        eventsPager.reset()
        nextEventsJob?.cancel()
        nextEventsJob = null
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

}
