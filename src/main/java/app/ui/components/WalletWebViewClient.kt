/*
 * Web client for the hidden WebView. It reports the outcome of loading the wallet link through
 * shared Compose state.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class WalletWebViewClient(
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val payRequested: MutableState<Boolean>,
    private val webVisible: MutableState<Boolean>,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest?,
    ): Boolean {
        loading.value = false
        // If the request has no URL, the WebView loads it normally, with loading already cleared.
        val uri = request?.url ?: return false
        // A Google Pay URL is opened by the system via ACTION_VIEW, and clearing payRequested
        // removes the WebView. Returning true stops the WebView from loading it.
        if (uri.host == "pay.google.com") {
            payRequested.value = false
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri),
            )
            return true
        }
        // Any other redirect means the pass wasn't added, so the dialog is shown while the load
        // continues.
        webVisible.value = true
        return false
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        loading.value = false
        webVisible.value = true
    }
}
