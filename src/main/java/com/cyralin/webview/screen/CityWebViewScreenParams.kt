package com.cyralin.webview.screen

/**
 * Parameters for the CityWebView screen.
 */
data class CityWebViewScreenParams(
    val title:  String,
    val url: String,
    val screen: String,
    val content: String,
    val previousScreen: String,
    val requiresActiveSession: Boolean = true
)
