package app.webview

import mvi.UiState2

/**
 * WebViewScreen shows the page whenever url is non-null, whatever the flags say.
 */
data class WebViewScreenState(
  val url: String?,
  val headers: Map<String, String>,
  val isError: Boolean,
  val isLoading: Boolean,
  val isClosing: Boolean,
  val strings: LabelSource
) : UiState2 {
}
