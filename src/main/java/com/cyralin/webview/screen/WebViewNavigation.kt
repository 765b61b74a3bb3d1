/*
 * Closed set of web view navigation events: open settings or go back.
 */
package com.cyralin.webview.screen

sealed interface WebViewNavigation {
    data object ShowSettings : WebViewNavigation
    data object NavigateBack : WebViewNavigation
}
