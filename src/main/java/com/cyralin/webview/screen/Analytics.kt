/*
 * Page-view analytics labels, complete only when screen and content are non-empty.
 */
package com.cyralin.webview.screen

data class Analytics(
    val screen: String = "",
    val content: String = "",
    val previousScreen: String = ""
) {
    val isComplete: Boolean
        get() = screen.isNotEmpty() && content.isNotEmpty()
}
