/*
 * Wraps WebView loading: an empty URL is logged instead of loaded, and page callbacks become a
 * Flow of LoadingState. Collecting the flow replaces any existing WebViewClient, and closing it
 * resets the client to a plain one.
 */
package com.cyralin.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valberex.mancityapp.android.log.McLog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

fun WebView.loadUrlIfValid(url: String)
{
    if (url.isNotEmpty()) {
        this.loadUrl(url)
    } else {
        McLog.instance.logError("WebView can't load empty URL")
    }
}

fun WebView.trackLoadingState(): Flow<LoadingState> =
    callbackFlow {
        // Set by a main-frame error and cleared when the next page starts, so the finish callback
        // of a failed page is not reported as Finished.
        var hasError = false
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                hasError = false
                trySend(LoadingState.Started)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (hasError.not()) {
                    trySend(LoadingState.Finished)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Errors for subresources such as images are ignored; only a failure of the main
                // document marks the page Failed.
                if (request?.isForMainFrame == true) {
                    hasError = true
                    trySend(LoadingState.Failed)
                }
            }
        }
        // Runs when the collector cancels; swapping in a plain client stops the callbacks from
        // sending into the closed flow.
        awaitClose {
            try {
                webViewClient = WebViewClient()
            } catch (e: Exception) {
                val exceptionCommon = "Error calling 'awaitClose' on callbackFlow"
                McLog.instance.logError("$exceptionCommon: $e")
            }
        }
    }
