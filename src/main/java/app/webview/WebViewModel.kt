/*
 * Drives the web view screen as a chain of actions: Init builds the target URL and event headers,
 * resets to loading and starts the strings load; StringsLoaded stores the labels and starts the
 * token load; TokenLoaded publishes the URL with full headers. Idle switches to the error screen,
 * Retry reruns the chain from the strings load, and Dismissed marks the screen closing and
 * navigates back. The URL and headers built by Init are kept in private fields so later steps
 * reuse them. Actions not matched leave the state untouched.
 */
package app.webview

import app.listener.NavigationListener
import kotlinx.coroutines.CoroutineScope
import mvi.Effect
import mvi.MviStore

class WebViewModel(
    coroutineScope: CoroutineScope,
    initialState: WebViewScreenState,
    private val getCurrentCulture: () -> String,
    private val getBaseUrl: GetBaseUrlFunction,
    private val loadStringsAction: LoadWebViewStringsFunction,
    private val loadTokenAction: GetAuthTokenFunction,
    private val navigateBack: NavigateBackFunction,
    private val logger: NavigationListener,
) : MviStore<WebViewScreenState, WebViewAction, Effect>(coroutineScope, initialState) {

    /**
     * Empty until the first Init; TokenLoaded and later Retry chains reuse it.
     */
    private var currentUrl = ""
    private var headers = emptyMap<String, String>()

    override fun reduce(oldState: WebViewScreenState, uiEvent: WebViewAction) {
        if (uiEvent is WebViewAction.Init) {
            // Adds one trailing slash only when missing: base "api" and "api/" both give "api/",
            // so Opened yields "api/mobile/distribute".
            val base = getBaseUrl().run {
                if (endsWith('/')) this else "$this/"
            }
            val path = when (uiEvent.operation) {
                is WebViewEvent.Opened -> "mobile/distribute"
                is WebViewEvent.Closed -> "mobile/donate"
                is WebViewEvent.Reloaded -> "mobile/resell"
                is WebViewEvent.Failed -> "mobile/forward"
            }
            currentUrl = "$base$path"
            headers = uiEvent.operation.getData().run {
                mapOf("event_id" to eventId, "ticket_id" to ticketId)
            }

            log("Loading $currentUrl with headers: $headers. Loading strings...")
            stateFlow.value = WebViewScreenState(
                url = null,
                headers = emptyMap(),
                isError = false,
                isLoading = true,
                isClosing = false,
                strings = DefaultLabelSource(),
            )
            // The loads start after the reset, so a quick answer isn't overwritten by it.
            loadStringsAction()
        } else if (uiEvent is WebViewAction.StringsLoaded) {
            log("Strings loaded. Loading token...")
            stateFlow.value = oldState.copy(strings = uiEvent.strings)
            loadTokenAction()
        } else if (uiEvent is WebViewAction.TokenLoaded) {
            log("Token loaded! Loading url with culture ${getCurrentCulture()} header.")

            // Only this step sets a non-null url; the Authorization and culture entries are added
            // to the stored event headers, whose keys differ so none are replaced.
            stateFlow.value = oldState.copy(
                url = currentUrl,
                headers = headers +
                    ("Authorization" to uiEvent.token) +
                    ("culture" to getCurrentCulture()),
                isError = false,
                isLoading = false,
                isClosing = false,
            )
        } else if (uiEvent == WebViewAction.Idle) {
            log("Received error, displaying reload screen.")
            stateFlow.value = oldState.copy(url = null, isLoading = false, isError = true)
        } else if (uiEvent == WebViewAction.Retry) {
            log("Reloading... Loading strings...")
            // Unlike Init, the loaded strings are kept while reloading.
            stateFlow.value = oldState.copy(
                url = null,
                headers = emptyMap(),
                isError = false,
                isLoading = true,
                isClosing = false,
            )
            loadStringsAction()
        } else if (uiEvent == WebViewAction.Dismissed) {
            log("User clicked to navigate back.")
            // Closing state is published before the navigation request is emitted.
            stateFlow.value = oldState.copy(
                url = null,
                headers = emptyMap(),
                isLoading = false,
                isError = false,
                isClosing = true,
            )
            navigateBack()
        }
    }

    private fun log(message: String) {
        logger.onConfirmWith("[WebView]: $message")
    }
}
