/*
 * Drives the events screen as an MVI store whose reduce method both computes the next state and
 * starts side effects. A first load runs as a chain: StartLoading resets the state and requests
 * strings, StringsLoaded stores them and requests the card colour, and LargeCardColorLoaded stores
 * that and sends LoadEvents, which asks the injected loader for the next page. Each page then
 * comes back as EventsLoaded, ErrorWhileLoading or EndReached. Refresh events reset the pager
 * before restarting the chain, and clicks are forwarded to the injected navigation callbacks.
 */
package events

import analytics.AnalyticsTracker2
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.GalroTroUserAction
import kotlinx.coroutines.CoroutineScope
import app.listener.NavigationListener
import mvi.Effect
import mvi.MviStore

internal class MyEventsViewModel(
    coroutineScope: CoroutineScope,
    initialState: MyEventsScreenState,
    private val loadStrings: LoadEventsStringsReference,
    private val loadLargeCardColorAction: LoadLargeCardColorReference,
    private val loadNextEventsAction: LoadNextEventsReference,
    private val openEvent: OpenEventDetailsReference,
    private val resetAction: ResetReference,
    private val buyTicketsAction: BuyTicketsReference,
    private val openPastEventsAction: OpenPastEventsReference,
    private val analyticsNotifier: AnalyticsTracker2,
    private val logger: NavigationListener,
) : MviStore<MyEventsScreenState, ScreenEvent, Effect>(
    coroutineScope,
    initialState,
) {
    /**
     * Each branch that both updates the state and starts a load writes stateFlow first, so a
     * loader that reports back at once copies the updated state.
     */
    override fun reduce(oldState: MyEventsScreenState, uiEvent: ScreenEvent) {
        when (uiEvent) {
            is ScreenEvent.StartLoading -> {
                log("Loading strings...")
                // Strings are left untouched, so the previous strings stay in place until new ones
                // arrive.
                val newState = oldState.copy(
                    events = emptyList(),
                    isLoading = true,
                    isExecutingRefreshing = false,
                    errorMessage = null,
                    endReached = false,
                    largeCardColor = null,
                )
                stateFlow.value = newState
                // Strings are requested once the state is reset (their result, which may come
                // back at once, drives the rest of the load chain).
                loadStrings()
            }

            is ScreenEvent.StringsLoaded -> {
                log("Strings loaded. Loading large card color...")
                val newState = oldState.copy(
                    strings = uiEvent.strings,
                )
                stateFlow.value = newState
                // The colour is requested once the strings are stored, as its result may come back
                // at once and copies the state it finds.
                loadLargeCardColorAction()
            }

            is ScreenEvent.LargeCardColorLoaded -> {
                log("Color is loaded. Loading events.")
                val newState = oldState.copy(
                    largeCardColor = uiEvent.color,
                )
                stateFlow.value = newState

                // The page request is queued as its own event, so the LoadEvents branch is the one
                // place that starts the first page.
                send(ScreenEvent.LoadEvents)
            }

            is ScreenEvent.LoadEvents -> {
                log("Events are loading...")
                // No state change here; on the paths shown, StartLoading or PullToRefresh has
                // already set isLoading.
                loadNextEventsAction()
            }

            is ScreenEvent.EventsLoaded -> {
                log("Events successfully loaded! Loaded ${uiEvent.events.size} events.")
                // New pages are appended to the current list, so the list only starts empty again
                // after a reset branch clears it.
                val newState = oldState.copy(
                    events = oldState.events + uiEvent.events,
                    isLoading = false,
                    isExecutingRefreshing = false,
                    errorMessage = null,
                    largeCardColor = if (oldState.events.isNotEmpty()) {
                        oldState.largeCardColor
                    } else {
                        // Only the first page can override the colour loaded from configuration.
                        // For example, an empty list plus a page whose first event is coloured
                        // "#112233" gives "#112233", while a null first colour or an empty page
                        // keeps the old value.
                        uiEvent.events.firstOrNull()?.color ?: oldState.largeCardColor
                    },
                )
                stateFlow.value = newState
                // A page view is recorded for every loaded page, including pages appended by
                // load-more.
                analyticsNotifier.trackPageView(GalroTroPage.Events, GalroTroAnalyticsMetadata.EmptyMetadata)
            }

            is ScreenEvent.ErrorWhileLoading -> {
                log("Events were not loaded. Something went wrong.")
                // Events already loaded are kept, so an error on a later page leaves the earlier
                // events in place.
                val newState = oldState.copy(
                    isLoading = false,
                    isExecutingRefreshing = false,
                    errorMessage = uiEvent.message,
                )
                stateFlow.value = newState
            }

            is ScreenEvent.LoadMoreEvents -> {
                // Once EndReached has set the flag, further scroll-to-end events are ignored until
                // StartLoading or PullToRefresh clears it.
                if (!oldState.endReached) {
                    log("User has scrolled to the end of the events list. Loading more events...")
                    val newState = oldState.copy(
                        isLoading = true,
                    )
                    stateFlow.value = newState
                    loadNextEventsAction()
                }
            }
            is ScreenEvent.EndReached -> {
                log("The end of the events list was reached.")
                // A load-more asked for just before the end was known has nothing left to load.
                val newState = oldState.copy(endReached = true, isLoading = false)
                stateFlow.value = newState
            }
            is ScreenEvent.RefreshClicked -> {
                log("User clicked on the refresh button.")
                // Unlike PullToRefresh, this leaves the state reset to StartLoading, which also
                // clears the card colour and keeps isExecutingRefreshing false.
                resetAction()
                send(ScreenEvent.StartLoading)
                analyticsNotifier.trackPullToRefresh(
                    GalroTroUserAction.PullToRefresh,
                    GalroTroPage.Events,
                    GalroTroAnalyticsMetadata.EmptyMetadata,
                )
            }
            is ScreenEvent.PullToRefresh -> {
                log("User pulled to refresh.")
                // The pager is reset first. The state is then cleared as in StartLoading, but with
                // isExecutingRefreshing true and the card colour kept, and strings are reloaded
                // directly without going through StartLoading.
                resetAction()
                val newState = oldState.copy(
                    events = emptyList(),
                    isLoading = true,
                    isExecutingRefreshing = true,
                    errorMessage = null,
                    endReached = false,
                )
                stateFlow.value = newState
                loadStrings()
                analyticsNotifier.trackPullToRefresh(
                    GalroTroUserAction.PullToRefresh,
                    GalroTroPage.Events,
                    GalroTroAnalyticsMetadata.EmptyMetadata,
                )
            }
            is ScreenEvent.EventClicked -> {
                log("User clicked on the event with id '${uiEvent.eventId}'")
                // The clicked id is passed on unchanged to the injected opener.
                openEvent(uiEvent.eventId)
            }
            is ScreenEvent.BuyTicketsClicked -> {
                log("User clicked on Buy tickets button.")
                buyTicketsAction()
            }
            is ScreenEvent.OpenPastEvents -> {
                log("User clicked on Past Events button.")
                openPastEventsAction()
            }
        }
    }

    /**
     * Prefixes each message with the screen tag; in this class the injected NavigationListener is
     * only used for this logging.
     */
    private fun log(message: String) {
        logger.log("[MyEventsScreen]: $message")
    }
}
