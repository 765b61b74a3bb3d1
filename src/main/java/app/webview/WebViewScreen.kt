/*
 * Shows a full-screen web page whose content is driven by the presenter's web view model state. On
 * first composition it reduces an Init action built from the given operation, then collects the
 * state flow and chooses the UI. Back presses, the web client's callbacks and the error screen's
 * buttons all send actions back to that same model. The native WebView is built once by the
 * AndroidView factory, and the URL is loaded in its update step.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppModule
import app.listener.NavigationListener
import app.ui.components.GeneralErrorUi
import app.ui.components.LoadingFullScreen

@Composable
fun WebViewScreen(operation: WebViewEvent) {
  val presenter: WebViewPresenter =
    viewModel<WebViewPresenter>(factory = AppModule.sessionFactory).also {
      // The key never changes, so this effect runs once while the screen stays in composition. It
      // calls reduce directly with the current state value instead of going through send.
      LaunchedEffect(true) {
        val init = WebViewAction.Init(operation)
        it.webViewModel.reduce(it.webViewModel.stateFlow.value, init)
      }
    }
  val state =
    presenter.webViewModel.stateFlow.collectAsState().value
  val strings = state.strings

  BackHandler(onBack = { onBackPressed(presenter) })

  // Branch order sets priority: a non-null url wins over the error, loading and closing flags.
  // If none match, nothing is drawn.
  when {
    state.url != null ->
      WebView(
        state.url,
        state.headers,
        { onReload(presenter) },
        { onClose(presenter) },
        presenter.logger
      )
    state.isError ->
      ConstraintLayout {
        // These are two references, one for the centred error content and one for the close
        // button.
        val (createRetry, createClose) = createRefs()
        GeneralErrorUi(
          strings.title,
          strings.subtitle,
          strings.footer,
          onRetry = { presenter.webViewModel.send(WebViewAction.Retry) },
          modifier = Modifier.constrainAs(createRetry) {
            // Linking both horizontal and vertical pairs of edges centres the error UI in the
            // parent.
            linkTo(parent.start, parent.end)
            linkTo(parent.top, parent.bottom)
          }
        )
        IconButton(
          { presenter.webViewModel.send(WebViewAction.Dismissed) },
          modifier =
            Modifier.size(24.dp)
              .constrainAs(createClose) {
                // This pins the 24dp close button to the top-end corner, 12dp from the top and
                // 20dp from the end.
                top.linkTo(parent.top, 12.dp)
                end.linkTo(parent.end, 20.dp)
              }
        ) { Icon(Icons.Default.Close, "close") }
      }
    state.isLoading -> LoadingFullScreen()
    // While closing, an empty full-size box is drawn so the old content disappears.
    state.isClosing -> Box(Modifier.fillMaxSize())
  }
}

@Composable
fun WebView(
  url: String,
  headers: Map<String, String>,
  reloadClicked: () -> Unit,
  closeClicked: () -> Unit,
  logger: NavigationListener
) {
  // The factory runs once, when the view is created. The update block runs after that and again
  // when it recomposes, so a new url or new headers reload the page.
  AndroidView(
    factory = { context: Context ->
      createWebView(reloadClicked, closeClicked, logger, context)
    },
    modifier = Modifier.fillMaxSize(),
    update = { webView -> loadUrlInto(url, headers, webView) }
  )
}

fun createWebView(
  reloadClicked: () -> Unit,
  closeClicked: () -> Unit,
  logger: NavigationListener,
  context: Context
): WebView {
  val webView = android.webkit.WebView(context)

  // Configure the WebView
  webView.layoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
  )

  // Enable JavaScript
  webView.settings.javaScriptEnabled = true

  // Overview mode together with a wide viewport fits the page to the screen width. Zoom is turned
  // off.
  webView.settings.loadWithOverviewMode = true
  webView.settings.useWideViewPort = true
  webView.settings.setSupportZoom(false)

  // Client that reports reload and close requests and logs navigation
  val webViewClient = CloseLinkWebViewClient(reloadClicked, closeClicked, logger)
  // The client's reload and close callbacks become Idle and Dismissed actions in WebViewScreen.
  webView.webViewClient = webViewClient

  return webView
}

fun loadUrlInto(url: String, headers: Map<String, String>, webView: WebView) {
  webView.loadUrl(url, headers)
}

/**
 * Back sends the same Dismissed action as the close callback and the error screen's close icon.
 */
fun onBackPressed(presenter: WebViewPresenter) {
  presenter.webViewModel.send(WebViewAction.Dismissed)
}

/**
 * Reload sends Idle, not the Retry action that the error screen uses.
 */
fun onReload(presenter: WebViewPresenter) {
  presenter.webViewModel.send(WebViewAction.Idle)
}

fun onClose(presenter: WebViewPresenter) {
  presenter.webViewModel.send(WebViewAction.Dismissed)
}
