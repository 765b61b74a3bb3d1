/*
 * Builds the route patterns for navigation. The web view route adds the url as a path argument, so
 * it reads "webview/{url}".
 */
package com.cyralin.myaccount.presentation.main

import com.cyralin.myaccount.presentation.NavigationRoute

object Destination {

    object WebView {
        const val URL_ARGUMENT = "url"

        val route = "${NavigationRoute.WebView.route}/{$URL_ARGUMENT}"
    }

    object MyAccount {

        val route = NavigationRoute.MyAccount.route
    }
}
