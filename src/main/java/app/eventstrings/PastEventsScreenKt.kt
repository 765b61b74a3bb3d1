/*
 * Shows the past events screen. PastEventsScreen gets an EventsViewModel from the app factory,
 * collects its store's state and passes that state into PastEventsContent. Each callback it passes
 * goes through a private helper that sends a PastEventsUiEvent to the store. PastEventsContent
 * shows one body at a time, chosen in order of priority, inside a pull-to-refresh box with the
 * indicator drawn on top.
 */
package app.eventstrings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import app.di.AppModule
import app.events.ui.NoPastEventsScreen
import app.events.ui.PastEventsList
import app.events2.EventsViewModel
import app.events2.PastEventsScreenState
import app.events2.PastEventsUiEvent
import app.theme.AppColors
import app.ui.components.GeneralErrorUi
import app.ui.components.LoadingFullScreen
import app.ui.components.ScreenHeader

import coil.ImageLoader

/**
 * Used as onRefresh of the pull refresh state, so a pull gesture sends PullToRefresh to the store.
 */
private fun refreshEvents(viewModel: EventsViewModel) {
    viewModel.store.send(PastEventsUiEvent.PullToRefresh)
}

/**
 * Unlike the other helpers, this one does not use send. It calls reduce directly with the store's
 * current state value and an EventClicked event that carries the id.
 */
private fun onEventClicked(viewModel: EventsViewModel, eventId: String) {
    viewModel.store.reduce(viewModel.store.state.value, PastEventsUiEvent.EventClicked(eventId))
}

/**
 * Used as the empty-state screen's buy tickets action.
 */
private fun onHelpClicked(viewModel: EventsViewModel) {
    viewModel.store.send(PastEventsUiEvent.BuyTicketsClicked)
}

/**
 * Passed on as loadMoreEventsAction of the list, so it sends ScrolledToEnd when the list asks for
 * more events.
 */
private fun onBackClicked(viewModel: EventsViewModel) {
    viewModel.store.send(PastEventsUiEvent.ScrolledToEnd)
}

/**
 * Used as the header's back action, and sends BackClicked.
 */
private fun onViewTicketsClicked(viewModel: EventsViewModel) {
    viewModel.store.send(PastEventsUiEvent.BackClicked)
}

/**
 * Used as the retry action of the error UI, and sends RefreshClicked.
 */
private fun onContactSupportClicked(viewModel: EventsViewModel) {
    viewModel.store.send(PastEventsUiEvent.RefreshClicked)
}

@ExperimentalMaterialApi
@Composable
fun PastEventsContent(
    state: PastEventsScreenState,
    imageLoader: ImageLoader,
    onBackClicked: () -> Unit,
    onEventClicked: (String) -> Unit,
    onHelpClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    refreshEvents: () -> Unit,
    onViewTicketsClicked: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colors.background,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Refreshing is true only when isRefreshing is set and isLoading is not. For example,
            // isRefreshing true with isLoading true gives false, so a full load does not also show
            // the pull indicator. The indicator below uses the same expression so the two stay in
            // step.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.isRefreshing && !state.isLoading,
                onRefresh = refreshEvents
            )

            // Header
            ScreenHeader(
                title = state.strings.subtitle,
                onBackClick = onViewTicketsClicked
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The branch order sets the priority. Existing events are shown even while loading
                // or after an error, with isLoading passed as the list's own indicator. The
                // full-screen loader appears only when there are no events, the error only when
                // nothing is loading, and otherwise the empty state.
                when {
                    state.events.isNotEmpty() -> PastEventsList(
                        events = state.events,
                        strings = state.strings,
                        showLoadingIndicator = state.isLoading,
                        imageLoader = imageLoader,
                        loadMoreEventsAction = onBackClicked,
                        eventClickedAction = onEventClicked,
                    )
                    state.isLoading -> LoadingFullScreen()
                    state.errorMessage != null -> GeneralErrorUi(
                        title = state.strings.footerText,
                        description = state.strings.description,
                        buttonLabel = state.strings.cancelLabel,
                        onRetry = onContactSupportClicked,
                    )
                    else -> NoPastEventsScreen(
                        buyTicketsAction = onHelpClicked,
                        strings = state.strings
                    )
                }
                // It is placed after the content in the Box so that it is drawn above the content.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing && !state.isLoading,
                    state = pullRefreshState,
                    contentColor = AppColors.Red,
                )
            }
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun PastEventsScreen() {
    val viewModel = viewModel<EventsViewModel>(factory = AppModule.searchFactory)
    val context = LocalContext.current
    // The constant key runs this effect once per entry into composition. It stores a holder for
    // the current context in the view model's buyTicketsLauncher.
    LaunchedEffect(true) {
        viewModel.buyTicketsLauncher = ActivityHolder(context)
    }
    // Each new store state recomposes the screen.
    val state by viewModel.store.state.collectAsState()

    val imageLoader: ImageLoader = viewModel.imageLoader

    PastEventsContent(
        state = state,
        imageLoader = imageLoader,
        onBackClicked = { onBackClicked(viewModel) },
        onEventClicked = { eventId -> onEventClicked(viewModel, eventId) },
        onHelpClicked = { onHelpClicked(viewModel) },
        onContactSupportClicked = { onContactSupportClicked(viewModel) },
        refreshEvents = { refreshEvents(viewModel) },
        onViewTicketsClicked = { onViewTicketsClicked(viewModel) },
    )
}
