package app.events2

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker2
import analytics.AuthNotifier
import analytics.AuthState
import analytics.AuthStateListener
import app.data.DataModule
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
import paging.PageLoader

/**
 * Only LoggedIn and LoggedOut trigger work; any other AuthState is ignored.
 */
private class AuthInfoListener(private val viewModel: EventsViewModel) : AuthStateListener {
    override fun onAuthStateChanged(event: AuthState) {
        if (event is AuthState.LoggedOut || event is AuthState.LoggedIn) {
            // Logout clears paging first so the reload starts from the first page instead of
            // continuing the previous user's list.
            if (event is AuthState.LoggedOut) {
                viewModel.reset()
            }

            viewModel.loadNextEvents()

        }
    }

}

class EventsViewModel(
    private val imageLoader: ImageLoader,
    private val getEventsStrings: LoadHistoryRetrySuspend,
    private val getPastUserEventsUseCase: PastEventsUseCase,
    private val router: NavigationCommandBus,
    private val authenticationInfoChangeNotifier: AuthNotifier,
    val logger: NavigationListener,
    analyticsNotifier: AnalyticsTracker2
) :
    ActionViewModel() {

    val store = PastEventsViewModel(
        scope = viewModelScope,
        initialState = PastEventsScreenState(emptyList(), true, false, null, false, PlaceholderStrings()),
        onInitialize = ::loadEventsStrings,
        onLoadNextEvents = ::loadNextEvents,
        onEventClick = ::openEventDetails,
        onReset = ::reset,
        onBuyTicketsClick = ::buyTickets,
        onQuickBuyTicketsClick = ::navigateBack,
        analyticsNotifier = analyticsNotifier
    )

    val pagingState = PageLoader(
        ::loadPastEvents,
        { param ->
            store.send(PastEventsUiEvent.UpdateNextEventsLoading())
            getPastUserEventsWithPagingResponse(param.key)
        },
        { items ->
            store.reduce(
                store.stateFlow.value,
                PastEventsUiEvent.EventsLoaded(items)
            )
        },
        { store.send(PastEventsUiEvent.EndReached) })


    /**
     * The same listener instance is registered in init and removed in onCleared, so both calls
     * must see one object.
     */
    private val authListener by lazy { AuthInfoListener(this) }

    init {
        store.send(PastEventsUiEvent.Initialize)
        authenticationInfoChangeNotifier.addObserver(authListener)
    }

    private suspend fun loadPastEvents(eventType: String) =
        getPastUserEventsUseCase.execute(eventType).toUiState()


    fun loadEventsStrings() {
        launchAction {
            val strings = getEventsStrings()
            store.send(
                PastEventsUiEvent.StringsLoaded(
                    PlaceholderStrings(
                        proposals = strings.ptpPlaceholder,
                        chats = strings.privateChatsPlaceholder
                    )
                )
            )
        }
    }


    fun loadNextEvents() {
        // Cancels any fetch still running so only one paging request is active at a time.
        nextEventsJob?.cancel()
        nextEventsJob = launchAction {
            store.send(PastEventsUiEvent.LoadingStart)
            pagingState.fetchItems()
        }
    }

    fun openEventDetails(eventId: String) {
        router.emitNavigation(EventDetailsRoute(eventId, EventScreenMode.PAST))
    }


    private suspend fun getPastUserEventsWithPagingResponse(key: String?): Result<Page<List<Event>>> =
        runSuspendCatching {
            // A null key means the first page, which is requested with an empty string.
            val list = loadPastEvents(key ?: "")
            Page(list, list.nextPage)
        }.mapError { error -> logger.logToCrashlytics(error, "error getting past events") }

    private var nextEventsJob: Job? = null

    /**
     * Clearing the key and the end flag makes the next fetch start again from page one. The
     * in-flight fetch is cancelled too.
     */
    internal fun reset() {
        pagingState.setKey(null)
        pagingState.setEndReached(false)
        nextEventsJob?.cancel()
        nextEventsJob = null
    }

    /**
     * Must be assigned before the buy-tickets action fires, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyTicketsLauncher: ActivityHolder

    private fun buyTickets() {
        buyTicketsLauncher.ifActivity { activity ->
            val cultureUrl = DataModule.sdkCulture
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(cultureUrl)
            activity.startActivity(intent)
        }
    }

    private fun navigateBack() {
        router.emitNavigation(EmptyRoute)
    }


    override fun onCleared() {
        reset()
        authenticationInfoChangeNotifier.removeObserver(authListener)
        super.onCleared()
    }

    /**
     * Every failure from launched actions shows the same generic error state.
     */
    override fun onError(throwable: Throwable) {
        store.send(PastEventsUiEvent.ErrorWhileLoading("error"))
    }

}
