/*
 * Immutable web view screen state whose defaults describe an idle, unfailed screen.
 */
package com.cyralin.webview.screen

data class WebViewUiState(
    val isLoading: Boolean = false,
    val hasFailed: Boolean = false,
    val title: String = "",
    val urlToLoad: String = ""
)
