/*
 * Prepares a WebView for in-app content: configure turns on JavaScript and DOM storage, can
 * disable caching, and installs the clients. Which WebViewClient is installed depends on whether a
 * WebViewLoaderCallback is passed. Without one, only the membership page is sent to an external
 * app. With one, load start, load finish, main-frame failure and URL loading all go to the
 * callback.
 */
package com.cyralin.ui.extensions.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.utils.userAgent
import java.util.Locale

fun WebView.applyUserAgent() {
    settings.userAgentString = userAgent
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configure(clearCache: Boolean, skipWebClient: Boolean = false, callback: WebViewLoaderCallback? = null) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true

    // LOAD_NO_CACHE keeps later loads off the cache, and clearCache(true) also deletes the files
    // already stored on disk.
    if (clearCache) {
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        clearCache(true)
    }
    // With skipWebClient true, the existing WebViewClient stays and callback is not used.
    if (!skipWebClient) {
        webViewClient = createWebViewClient(callback)
    }

    webChromeClient = object : WebChromeClient() {
        // A single-pixel bitmap replaces the platform's default image shown before a video plays.
        override fun getDefaultVideoPoster(): Bitmap? {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }
}

private fun createWebViewClient(callback: WebViewLoaderCallback?): WebViewClient {
    if (callback == null) {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return request.url.let { url ->
                    if (url.matchesMembershipPage()) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, request.url)
                            view.context.startActivity(intent)
                            true
                        } catch (e: ActivityNotFoundException) {
                            McLog.instance.logError("webview tried to open ${request.url} in external browser, but no browser found")
                            false
                        }
                    } else {

                        false

                    }
                }
            }
        }
    } else {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                callback.onPageLoadFinished(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                callback.onPageLoadStarted(url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources are ignored. Only main-frame failures are reported, and
                // they carry the view's current URL rather than the request's.
                if (request?.isForMainFrame == true) {
                    callback.onPageLoadFailed(view?.url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // onUrlOverride returns Unit, so this is true whenever the request and its URL are
                // non-null. The WebView then never navigates by itself, and the callback decides
                // what happens.
                return request?.url?.let { callback.onUrlOverride(it) } != null
            }
        }
    }
}

private fun Uri.matchesMembershipPage(): Boolean {
    // The query is dropped and the whole address lowercased before comparing with a one-entry set.
    // A link with extra parameters or capitals still matches, but one with a fragment does not.
    return buildUpon().clearQuery().build().toString().lowercase(Locale.ROOT) in setOf(
        "https://www.club.example/memberships",
    )
}
