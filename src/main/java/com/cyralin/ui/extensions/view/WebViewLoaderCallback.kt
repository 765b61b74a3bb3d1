/*
 * Receives page-load progress and intercepted URLs from the client that configure installs.
 */
package com.cyralin.ui.extensions.view

import android.net.Uri

interface WebViewLoaderCallback {

    fun onPageLoadStarted(url: String?)

    fun onPageLoadFailed(url: String?)

    fun onPageLoadFinished(url: String?)

    fun onUrlOverride(url: Uri)
}
