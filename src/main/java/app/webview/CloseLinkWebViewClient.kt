/*
 * Watches a WebView for load errors and for pages under a custom close scheme, reporting each
 * through callbacks and a logger. Once a close keyword matches, closed becomes true, which stops
 * any later error reports.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.listener.NavigationListener

class CloseLinkWebViewClient(
    private val onError: () -> Unit,
    private val onClose: () -> Unit,
    private val logger: NavigationListener
) : WebViewClient() {

    /**
     * This is set only in onPageStarted and never reset, so a client closes once.
     */
    var closed = false
        private set

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (!closed) {
            onError()

            logger.onConfirmWith("[WebView]: Caught error: ${error?.errorCode} '${error?.description}'")
        }
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        // startsWith is case-sensitive, so only the scheme is matched exactly, not the keyword.
        if (url.startsWith(CUSTOM_CLOSE_LINK_SCHEME)) {

            val path = url.substring(startIndex = CUSTOM_CLOSE_LINK_SCHEME.length)

            if (path.isNotEmpty()) {
                for (i in closeKeywords.indices) {
                    // Breaks on the pass after a match, or at once on later URLs, so onClose fires
                    // at most once per client.
                    if (closed) {
                        break
                    }

                    if (path.equals(closeKeywords[i], ignoreCase = true)) {
                        onClose()
                        closed = true
                    }

                    logger.onConfirmWith("[WebView]: Custom close link '$url' is loaded. Closing the webView.")
                }
            }
        }

        // The base call runs for every URL, close links included.
        super.onPageStarted(view, url, favicon)
    }

    private companion object {
        const val CUSTOM_CLOSE_LINK_SCHEME = "seatgeekmsdk://"
        val closeKeywords = listOf("close", "finish", "failed")
    }
}
