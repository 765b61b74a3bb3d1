/*
 * Drives the past-events screen as an MVI store. Each UiEvent is reduced against the previous
 * state into a copied new state, and side work such as loading strings or pages, resetting,
 * navigation and analytics goes to injected references. Start-up runs Initialize and then
 * StringsLoaded, which sends LoadPastEvents. Each EventsLoaded appends a page, and ScrolledToEnd
 * asks for more until EndReached sets endReached. Both refresh paths empty the list and clear
 * endReached before loading again.
 */
package app.events2

import analytics.AnalyticsTracker2
import app.compose2.GalroTroSdk
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata.EmptyMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.GalroTroUserAction
import events.BuyTicketsReference
import events.LoadEventsStringsReference
import events.LoadNextEventsReference
import events.NavigateBackReference
import events.OpenEventDetailsReference
import events.ResetReference
import kotlinx.coroutines.CoroutineScope
import mvi.Effect
import mvi.MviStore

internal class PastEventsViewModel(
    coroutineScope: CoroutineScope,
    initialState: PastEventsScreenState,
    val loadStrings: LoadEventsStringsReference,
    val loadNextEventsAction: LoadNextEventsReference,
    val openEvent: OpenEventDetailsReference,
    val resetAction: ResetReference,
    val buyTicketsAction: BuyTicketsReference,
    val navigateBack: NavigateBackReference,
    val analyticsNotifier: AnalyticsTracker2,
    ) : MviStore<PastEventsScreenState, PastEventsUiEvent, Effect>(
    coroutineScope = coroutineScope,
    initialState = initialState
) {

    /**
     * Every branch builds its new state from oldState with copy, so fields it does not name keep
     * their values; branches that only navigate leave state untouched.
     */
    override fun reduce(oldState: PastEventsScreenState, uiEvent: PastEventsUiEvent) {
        when (uiEvent) {
            PastEventsUiEvent.Initialize -> {
                log("Loading strings...")
                loadStrings.invoke()
                // Clears any previous list, error and end flag, so a re-initialised screen starts
                // like a fresh one while strings load.
                updateState(
                    oldState.copy(
                        events = emptyList(),
                        isLoading = true,
                        isRefreshing = false,
                        errorMessage = null,
                        endReached = false,
                    )
                )
            }

            is PastEventsUiEvent.StringsLoaded -> {
                log("Strings loaded.")
                updateState(
                    oldState.copy(
                        strings = uiEvent.strings
                    )
                )

                // Sent after updateState, so the page load is queued only once the strings are in
                // state.
                send(PastEventsUiEvent.LoadPastEvents)
            }

            PastEventsUiEvent.LoadPastEvents -> {
                log("Loading past events.")
                loadNextEventsAction.invoke()
            }

            is PastEventsUiEvent.EventsLoaded -> {
                log("Past events are successfully loaded. Loaded ${uiEvent.events.size} events.")
                // Appends rather than replaces, so pages build up: 20 shown plus a batch of 10
                // gives 30. Refreshes empty the list first.
                updateState(
                    oldState.copy(
                        events = oldState.events + uiEvent.events,
                        isLoading = false,
                        isRefreshing = false,
                        errorMessage = null,
                    )
                )

                // Tracked on every loaded batch, not only the first page.
                analyticsNotifier.trackPageView(GalroTroPage.PastEvents, EmptyMetadata)
            }

            is PastEventsUiEvent.ErrorWhileLoading -> {
                log("Events were not loaded. Something went wrong.")
                // Keeps the events already shown; only the loading flags and the message change.
                updateState(
                    oldState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        errorMessage = uiEvent.message,
                    )
                )
            }

            PastEventsUiEvent.ScrolledToEnd -> {
                // endReached is the only guard; each ScrolledToEnd before the end both sets
                // isLoading and asks for the next page.
                if (!oldState.endReached) {
                    log("User has scrolled to the end of the past events list. Loading more events...")
                    updateState(oldState.copy(isLoading = true))
                    loadNextEventsAction.invoke()
                }
            }

            PastEventsUiEvent.EndReached -> {
                log("The end of the past events list was reached.")
                // A load-more asked for just before the end was known has nothing left to load.
                updateState(
                    oldState.copy(
                        endReached = true,
                        isLoading = false
                    )
                )
            }

            PastEventsUiEvent.RefreshClicked -> {
                log("User clicked on the refresh button.")
                // Unlike PullToRefresh, isRefreshing stays false here, so only isLoading marks the
                // reload.
                updateState(
                    oldState.copy(
                        events = emptyList(),
                        isLoading = true,
                        isRefreshing = false,
                        errorMessage = null,
                        endReached = false
                    )
                )
                // Reset runs after the list is emptied and before LoadPastEvents is sent, so the
                // new load follows the reset; strings are not reloaded.
                resetAction.invoke()
                send(PastEventsUiEvent.LoadPastEvents)

                analyticsNotifier.trackPullToRefresh(GalroTroUserAction.PullToRefresh,
                    GalroTroPage.PastEvents,
                    EmptyMetadata)
            }

            PastEventsUiEvent.PullToRefresh -> {
                log("User pulled to refresh.")
                // Here reset runs before the state update, and no LoadPastEvents is sent; only
                // StringsLoaded sends it, so events reload once strings arrive again.
                resetAction.invoke()
                updateState(
                    oldState.copy(
                        events = emptyList(),
                        isLoading = true,
                        isRefreshing = true,
                        errorMessage = null,
                        endReached = false
                    )
                )
                loadStrings.invoke()

                analyticsNotifier.trackPullToRefresh(GalroTroUserAction.PullToRefresh,
                    GalroTroPage.PastEvents,
                    EmptyMetadata)
            }

            is PastEventsUiEvent.EventClicked -> {
                log("User clicked on the event with id '${uiEvent.eventId}'")
                openEvent.invoke(uiEvent.eventId)
            }

            PastEventsUiEvent.BuyTicketsClicked -> {
                log("User clicked on Buy tickets button.")
                buyTicketsAction.invoke()
            }

            PastEventsUiEvent.BackClicked -> {
                log("User clicked on back.")
                navigateBack.invoke()
            }
        }
    }

    private fun log(message: String) {
        // Prefixes every message with the screen tag and hands it to the SDK navigation listener
        // rather than to a logger.
        GalroTroSdk.navigationListener.onConfirmWith("[PastEventsScreen]: $message")
    }
}
