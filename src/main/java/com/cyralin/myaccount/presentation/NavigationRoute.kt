/*
 * Gives each navigation destination a route string taken from its object's simple class name,
 * lowercased, so WebView becomes "webview".
 */
package com.cyralin.myaccount.presentation

sealed class NavigationRoute(val route: String) {
    data object WebView : NavigationRoute(WebView::class.simpleName!!.lowercase())
    data object MyAccount : NavigationRoute(MyAccount::class.simpleName!!.lowercase())
}
