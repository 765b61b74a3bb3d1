/*
 * Lists the account screen and the web view screen as enum constants.
 */
package com.cyralin.myaccount.presentation

enum class Screen {
    MyAccount,
    WebView,
}
