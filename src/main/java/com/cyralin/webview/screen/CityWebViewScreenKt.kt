/*
 * Hosts a web page inside a Compose screen, with a top bar, a loading animation and a retry error
 * view. CityWebViewScreen collects the view model's uiState, forwards its navigation events to the
 * caller's callbacks, applies the screen parameters once, and passes everything to
 * CityWebViewMain. CityWebViewMain builds the WebView once and reloads it from uiState.urlToLoad
 * on each update. The WebView's own loading state is kept in local Compose state. The last two
 * functions turn navigation arguments into screen parameters and those parameters into an
 * Analytics value.
 */
package com.cyralin.webview.screen

import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CitySurface
import com.cyralin.common.component.CityTopAppBar
import com.cyralin.common.component.error.ConnectionErrorImageWithRetry
import com.cyralin.ui.extensions.view.applyUserAgent
import com.cyralin.ui.extensions.view.configure
import com.cyralin.webview.R as AppResources
import com.cyralin.webview.LoadingState
import com.cyralin.webview.loadUrlIfValid
import com.cyralin.webview.trackLoadingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.koinViewModel

/**
 * Supplies the back-arrow icon and its description and leaves the right icon null, so the settings
 * callback keeps its no-op default.
 */
@Composable
internal fun CityWebViewDefaultScreen(
    arguments: CityWebViewScreenParams,
    onNavigateUp: () -> Unit,
) = CityWebViewScreen(
    arguments = arguments,
    onNavigateUp = onNavigateUp,
    leftIcon = painterResource(id = AppResources.drawable.ic_arrow_back),
    leftIconContentDescription = stringResource(id = AppResources.string.navigate_back),
)

@Composable
internal fun CityWebViewMain(
    uiState: WebViewUiState,
    modifier: Modifier = Modifier,
    colors: CityAppColors = CityTheme.colors,
    onNavigateUp: () -> Unit,
    onSettingsClick: () -> Unit,
    onRetryClick: () -> Unit,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    leftIconContentDescription: String = "",
    rightIconContentDescription: String = "",
) {
    val scope = rememberCoroutineScope()
    // Begins as Started so the loading animation shows before the WebView has reported anything.
    var loadingState by remember { mutableStateOf<LoadingState>(LoadingState.Started) }
    val derivedLoadingState by remember { derivedStateOf { loadingState } }
    // The error view appears when either the view model or the WebView reports a failure.
    val showError = uiState.hasFailed || derivedLoadingState is LoadingState.Failed
    // A view-model failure hides the loading animation whatever the WebView says. For example,
    // hasFailed false, isLoading false and a local Started state still show it, while hasFailed
    // true hides it.
    val showLoading = !uiState.hasFailed && (uiState.isLoading || derivedLoadingState is LoadingState.Started)
    CitySurface(modifier, color = colors.background.surface) {
        CityTopAppBar(
            modifier = Modifier
                .fillMaxWidth(),
            title = uiState.title,
            leftIcon = leftIcon,
            leftIconDescription = leftIconContentDescription,
            rightIcon = rightIcon,
            rightIconDescription = rightIconContentDescription,
            iconsEnabled = true,
            onLeftClick = onNavigateUp,
            onRightClick = onSettingsClick,
        )
        AnimatedVisibility(
            visible = showLoading,
            content = { CityPulsingLogo() },
        )
        if (showError) {
            ConnectionErrorImageWithRetry(
                modifier = Modifier.fillMaxSize(),
                onRetry = onRetryClick,
            )
        }
        // factory runs once, when the view is created. update runs again whenever a recomposition
        // changes uiState.urlToLoad, and hands the new URL to loadUrlIfValid.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            factory = { ctx ->
                FrameLayout(ctx).apply {
                    // The collector runs in the composition's scope, so it is cancelled when
                    // CityWebViewMain leaves the composition. Each emitted state is written to
                    // loadingState, which triggers a recomposition.
                    val webView = WebView(ctx).apply {
                        this.configure(clearCache = false)
                        applyUserAgent()
                        trackLoadingState()
                            .onEach { loadingState = it }
                            .launchIn(scope)
                    }
                    // The WebView must stay the FrameLayout's first child, because update finds it
                    // with getChildAt(0) and a cast.
                    addView(webView)
                }
            },
            update = { view ->
                val webView = view.getChildAt(0) as WebView
                webView.loadUrlIfValid(uiState.urlToLoad)
            }
        )
    }
}

/**
 * The callbacks are read inside an effect keyed on Unit, so the values from the first composition
 * stay in use even if the caller later passes different lambdas.
 */
@Suppress("LambdaParameterInRestartableEffect")
@Composable
internal fun CityWebViewScreen(
    arguments: CityWebViewScreenParams,
    modifier: Modifier = Modifier,
    model: CityWebViewViewModel = koinViewModel(),
    onNavigateUp: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    leftIconContentDescription: String = "",
    rightIconContentDescription: String = "",
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // The effect runs once each time this screen enters the composition. launchIn returns at once,
    // so the navigation collector is already running when applyScreenParams is called.
    LaunchedEffect(key1 = Unit) {
        model.navigationEvents.onEach {
            when (it) {
                WebViewNavigation.NavigateBack -> onNavigateUp()
                WebViewNavigation.ShowSettings -> onSettingsClick()
            }
        }.launchIn(this)

        model.applyScreenParams(arguments)
    }

    // Clicks go to the view model rather than straight to the callbacks. The view model then emits
    // navigation events, which the effect above turns into onNavigateUp or onSettingsClick.
    CityWebViewMain(
        modifier = modifier,
        uiState = uiState,
        onNavigateUp = { model.onNavigateBack() },
        onSettingsClick = { model.onShowSettings() },
        onRetryClick = { model.retry() },
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        leftIconContentDescription = leftIconContentDescription,
        rightIconContentDescription = rightIconContentDescription,
    )
}

// Extension function to convert params to Analytics object
internal fun CityWebViewScreenParams.toAnalytics(): Analytics =
    Analytics(
        screen = this.screen,
        content = this.content,
        previousScreen = this.previousScreen,
    )

// Extension function to parse parameters from NavBackStackEntry
internal fun NavBackStackEntry.parseScreenParams(): CityWebViewScreenParams {
    // A missing arguments bundle or key gives an empty string instead of null.
    val title = this.arguments?.getString("title").orEmpty()
    // The url argument is percent-decoded, so an encoded value such as "a%2Fb" becomes "a/b"
    // before it is loaded.
    val url = Uri.decode(this.arguments?.getString("url").orEmpty())
    val screen = this.arguments?.getString("screen").orEmpty()
    val content = this.arguments?.getString("content").orEmpty()
    val previousScreen = this.arguments?.getString("previous_screen").orEmpty()
    return CityWebViewScreenParams(
        title = title,
        url = url,
        screen = screen,
        content = content,
        previousScreen = previousScreen,
    )
}
