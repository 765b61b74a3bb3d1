/*
 * Shows the user's events screen and turns each user gesture into a store event on
 * EventsViewModel. MyEventsScreen collects the store's state flow and wires the small top-level
 * handlers below as callbacks. It passes both to MyEventsScreenContent, which holds no state and
 * chooses between the list, error, loading and empty views. Back presses go first to
 * GalroTroSdk.navigationListener and then to the optional back-button listener. The buy-tickets
 * launcher is set on the view model from this composable because building it needs the current
 * Context.
 */
package app.eventstrings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colors.ColorParser
import app.compose2.GalroTroSdk
import app.di.AppModule
import app.events.ui.MyEventsList
import app.events.ui.NoUpcomingEvents
import app.listener.NavigationListener
import app.theme.AppColors
import app.ui.components.GeneralErrorUi
import app.ui.components.LoadingFullScreen
import app.ui.components.ScreenHeader
import app.ui.components.SecondaryButton
import coil.ImageLoader
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener
import events.EventsViewModel
import events.MyEventsScreenState
import events.ScreenEvent

/**
 * Entry point of the screen. When no listener is given, neither the system back handler nor the
 * header back callback is installed.
 */
@Composable
public fun MyEventsScreen(listener: GalroTroSDKBackButtonListener? = null, viewModel: EventsViewModel = viewModel(factory = AppModule.playerFactory)) {
    // The screen recomposes each time the store publishes a new state.
    val uiState by viewModel.store.stateFlow.collectAsState()
    val context = LocalContext.current
    // The constant key makes this effect run once when the screen enters composition, not on every
    // recomposition, so the launcher is assigned once each time the screen is entered.
    LaunchedEffect(true) {
        viewModel.buyTicketsLauncher = ActivityHolder(context)
    }

    // Forward system back presses to the listener
    if (listener != null) BackHandler(onBack = { onSystemBack(listener) })

    // Each callback is wrapped in a lambda so the content composable never sees the view model.
    // The subtitle action is passed only while GalroTroSdk.isDebugLogging is true; otherwise it is
    // null.
    MyEventsScreenContent(
        state = uiState,
        imageLoader = viewModel.imageLoader,
        onPullRefresh = { onPullToRefresh(viewModel) },
        onEventSelected = { onEventSelected(viewModel, it) },
        onClearClicked = { onClearClicked(viewModel) },
        onDownloadLogsClick = { onDownloadLogsClick(viewModel) },
        onRetryClicked = { onRetryClicked(viewModel) },
        onRefreshClicked = { onRefreshClicked(viewModel) },
        onHeaderBackClick = listener?.let { { onHeaderBackClick(it) } },
        flushLogs = if (GalroTroSdk.isDebugLogging) ::flushLogs else null
    )
}

/**
 * Reports the system back press to the navigation listener before calling the caller's back
 * listener. The header back handler follows the same order with a different message.
 */
public fun onSystemBack(listener: GalroTroSDKBackButtonListener) {
    GalroTroSdk.navigationListener.onConfirmWith("System back on MyEventsScreen is clicked.")
    listener.onBackButtonClicked()
}

/**
 * Bound to the list's load-more action, not to the pull gesture; it sends LoadMoreEvents.
 */
public fun onPullToRefresh(viewModel: EventsViewModel) {
    viewModel.store.send(ScreenEvent.LoadMoreEvents)
}

/**
 * Unlike the other handlers, this one does not go through send. It calls reduce directly with the
 * current state snapshot and the clicked event.
 */
public fun onEventSelected(viewModel: EventsViewModel, eventId: String) {
    val event = ScreenEvent.EventClicked(eventId = eventId)
    viewModel.store.reduce(viewModel.store.stateFlow.value, event)
}

/**
 * Used as the retry action of the error view; it sends RefreshClicked.
 */
public fun onClearClicked(viewModel: EventsViewModel) {
    viewModel.store.send(ScreenEvent.RefreshClicked)
}

/**
 * Bound to the pull-to-refresh gesture; it sends PullToRefresh.
 */
public fun onDownloadLogsClick(viewModel: EventsViewModel) {
    viewModel.store.send(ScreenEvent.PullToRefresh)
}

/**
 * Used as the buy-tickets action of the empty view; it sends BuyTicketsClicked.
 */
public fun onRetryClicked(viewModel: EventsViewModel) {
    viewModel.store.send(ScreenEvent.BuyTicketsClicked)
}

/**
 * Shared by the button below the list and by the view-past-tickets action of the empty view, so
 * both send OpenPastEvents.
 */
public fun onRefreshClicked(viewModel: EventsViewModel) {
    viewModel.store.send(ScreenEvent.OpenPastEvents)
}

public fun onHeaderBackClick(listener: GalroTroSDKBackButtonListener) {
    GalroTroSdk.navigationListener.onConfirmWith("Back button on MyEventsScreen header is clicked.")
    listener.onBackButtonClicked()
}

/**
 * Subtitle action of the header, wired only in debug logging mode; it calls onCancel on the
 * navigation listener.
 */
public fun flushLogs(): kotlin.Unit {
    GalroTroSdk.navigationListener.onCancel()
}

/**
 * Everything shown here comes from state, and every interaction leaves through the callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun MyEventsScreenContent(
    state: MyEventsScreenState,
    imageLoader: ImageLoader,
    onPullRefresh: () -> kotlin.Unit,
    onEventSelected: (String) -> kotlin.Unit,
    onClearClicked: () -> kotlin.Unit,
    onDownloadLogsClick: () -> kotlin.Unit,
    onRetryClicked: () -> kotlin.Unit,
    onRefreshClicked: () -> kotlin.Unit,
    onHeaderBackClick: (() -> kotlin.Unit)?,
    flushLogs: (() -> kotlin.Unit)?,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .testTag("tag_my_events_screen"),
        color = MaterialTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Pull-to-refresh state for the content below the header
            val downloadLogsState = rememberPullRefreshState(
                refreshing = state.isExecutingRefreshing && !state.isLoading,
                onRefresh = onDownloadLogsClick
            )

            ScreenHeader(
                title = state.strings.headerText,
                onBackClick = onHeaderBackClick,
                subtitle = "Download logs",
                onSubtitleClick = flushLogs
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(downloadLogsState),
                contentAlignment = Alignment.TopCenter
            ) {
                // The list is shown whenever there are events, even if an error message or the
                // loading flag is also set.
                if (state.events.isNotEmpty()) {

                    // largeCardColor is parsed into a Compose color and converted to an ARGB Long
                    // for the list.
                    MyEventsList(
                        events = state.events,
                        backgroundColor = ColorParser.parseColor(state.largeCardColor).toArgb().toLong(),
                        strings = state.strings,
                        isLoading = state.isLoading,
                        imageLoader = imageLoader,
                        loadMoreEventsAction = onPullRefresh,
                        eventClickedAction = onEventSelected,
                        drawBelow = {
                            SecondaryButton(
                                text = state.strings.closeLabel,
                                onClick = onRefreshClicked
                            )
                        }
                    )

                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The order matters: an error wins over loading, and the empty view
                        // appears only when neither applies.
                        if (state.errorMessage != null) {
                            GeneralErrorUi(
                                title = state.strings.footerText,
                                description = state.strings.description,
                                buttonLabel = state.strings.cancelLabel,
                                onRetry = onClearClicked
                            )
                        } else if (state.isLoading) {
                            LoadingFullScreen()
                        } else {
                            NoUpcomingEvents(
                                buyTicketsAction = onRetryClicked,
                                viewPastTicketsAction = onRefreshClicked,
                                strings = state.strings,
                            )
                        }
                    }

                }

                // Uses the same refreshing expression as the pull-refresh state, and is drawn last
                // in the Box so it sits above the content. For example, during the first load
                // isLoading is true, so the spinner stays hidden even when isExecutingRefreshing
                // is true.
                PullRefreshIndicator(
                    refreshing = state.isExecutingRefreshing && !state.isLoading,
                    state = downloadLogsState,
                    contentColor = AppColors.Red
                )
            }
        }
    }
}
