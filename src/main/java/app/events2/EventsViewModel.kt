/*
 * Runs the past-events screen. A store built from this class's own methods turns UI events into
 * actions. A PageLoader fetches pages through getEvents, gives loaded items to the store's reducer
 * and sends EndReached when no more remain. Construction sends Initialize and registers an auth
 * observer, and onCleared cancels any page load before removing that observer.
 */
package app.events2

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker2
import analytics.AuthNotifier
import app.config.URL_BUY_TICKETS
import app.di.LoadHistoryRetrySuspend
import app.events.EmptyRoute
import app.events.EventDetailsRoute
import app.events.NavigationCommandBus
import app.events3.PastEventsUseCase
import app.eventstrings.ActivityHolder
import app.eventstrings.PlaceholderStrings
import app.listener.NavigationListener
import app.tickets.EventScreenMode
import coil.ImageLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import mvi.ActionViewModel
import events.mapping.toUiState
import paging.PageLoader

class EventsViewModel(
    val imageLoader: ImageLoader,
    internal val getEventsStrings: LoadHistoryRetrySuspend,
    private val getPastUserEventsUseCase: PastEventsUseCase,
    private val router: NavigationCommandBus,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2
) :
    ActionViewModel() {

    /**
     * Each action parameter is a method reference back into this class, so the store can trigger
     * loading, navigation and ticket buying without holding those dependencies itself.
     */
    internal val store = PastEventsViewModel(
        coroutineScope = viewModelScope,
        initialState = PastEventsScreenState(emptyList(), true, false, null, false, PlaceholderStrings()),
        loadStrings = ::loadEventsStrings,
        loadNextEventsAction = ::loadNextEvents,
        openEvent = ::openEventDetails,
        resetAction = ::reset,
        buyTicketsAction = ::buyTickets,
        navigateBack = ::navigateBack,
        analyticsNotifier = analyticsNotifier
    )

    /**
     * The arguments are, in order: the page fetcher, a handler that wraps a message in
     * LoadPageAction, the consumer of loaded items, and the callback for reaching the end of the
     * list.
     */
    val pagingState = PageLoader(
        ::getEvents,
        { message -> LoadPageAction(this)(message) },
        { items ->
            store.reduce(
                store.stateFlow.value,
                PastEventsUiEvent.EventsLoaded(items)
            )
        },
        { store.send(PastEventsUiEvent.EndReached) })


    private val authListener by lazy { AuthInfoListener(this) }

    init {
        store.send(PastEventsUiEvent.Initialize)
        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    internal suspend fun getEvents(key: String?) =
        getPastUserEventsUseCase.execute(key).toUiState()


    fun loadEventsStrings() {
        launchAction {
            val strings = getEventsStrings()
            store.send(
                PastEventsUiEvent.StringsLoaded(strings)
            )
        }
    }


    /**
     * Cancelling the previous job first means at most one page load started here runs at a time.
     */
    fun loadNextEvents() {
        nextEventsJob?.cancel()
        nextEventsJob = launchAction {
            pagingState.load()
        }
    }

    fun openEventDetails(eventId: String) {
        router.emitNavigation(EventDetailsRoute(eventId, EventScreenMode.PAST))
    }


    private var nextEventsJob: Job? = null

    /**
     * Called both as the store's reset action and from onCleared.
     */
    internal fun reset() {
        pagingState.reset()
        nextEventsJob?.cancel()
        nextEventsJob = null
    }

    /**
     * Must be assigned before buyTickets runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyTicketsLauncher: ActivityHolder

    private fun buyTickets() {
        // If there is no current activity, the request is dropped without any action.
        buyTicketsLauncher.activity?.let { activity ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(URL_BUY_TICKETS)
            activity.startActivity(intent)
        }
    }

    private fun navigateBack() {
        router.emitNavigation(EmptyRoute.instance)
    }


    override fun onCleared() {
        reset()
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

    /**
     * The throwable is discarded, so the screen always receives the same fixed message.
     */
    override fun onError(throwable: Throwable) {
        store.send(PastEventsUiEvent.ErrorWhileLoading("error"))
    }

}
