/*
 * UI events for the web view screen: lifecycle steps, plus results carrying a loaded token or
 * label strings.
 */
package app.webview

import mvi.UiEvent

sealed class WebViewAction : UiEvent {
    object Idle : WebViewAction()
    data class Init(val operation: WebViewEvent) : WebViewAction()
    object Dismissed : WebViewAction()
    object Retry : WebViewAction()
    data class TokenLoaded(val token: String) : WebViewAction()
    data class StringsLoaded(val strings: LabelSource) : WebViewAction()
}
