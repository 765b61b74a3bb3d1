package app.webview

import mvi.UiState2

/**
 * WebViewScreen shows the page whenever loadUrl is non-null, whatever the flags say.
 */
data class WebViewScreenState(
  val loadUrl: String?,
  val headers: Map<String, String>,
  val isError: Boolean,
  val isLoading: Boolean,
  val isClosing: Boolean,
  val strings: LabelSource
) : UiState2 {
}
