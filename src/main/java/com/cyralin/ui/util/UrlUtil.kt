/*
 * Opens links from activities and fragments and reports failures with a snackbar on a parent view.
 * openUrl picks a handler for each URL, and openUrlInBrowser always uses a plain ACTION_VIEW
 * intent. A link goes to a Chrome Custom Tab if Chrome is present. Otherwise it goes to a view
 * intent if the device reports WebView support, and failing both it shows an error snackbar. By
 * default the snackbar's parent view is the first child of the activity's content view. Exceptions
 * are logged and shown the same way.
 */
package com.cyralin.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.common.ui.R as CommonUiResourceIds

/**
 * openUrl tests for this with contains rather than as a prefix, so it matches anywhere in the URL.
 */
const val CYRALIN_SCHEME = "cyralin"

/** Builds the Custom Tabs intent with the app's colors, animations and close icon. */
private fun Context.buildCustomTabsIntent(): CustomTabsIntent {
    return CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(this, CommonUiResourceIds.color.custom_tab_color))
        .build()
        .run {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(this)
                .setShowTitle(true)
                .setStartAnimations(this@buildCustomTabsIntent, CommonUiResourceIds.anim.slide_in_right, CommonUiResourceIds.anim.slide_out_left)
                .setExitAnimations(this@buildCustomTabsIntent, CommonUiResourceIds.anim.slide_in_left, CommonUiResourceIds.anim.slide_out_right)
                .setCloseButtonIcon(ContextCompat.getDrawable(this@buildCustomTabsIntent, CommonUiResourceIds.drawable.ic_close)!!.toBitmap())
                .build()
        }
}

@Suppress("TooGenericExceptionCaught")
fun Context.isChromeInstalled() =
    try {
        // getPackageInfo throws NameNotFoundException for a missing package, which the catch turns
        // into false.
        packageManager.getPackageInfo("com.android.chrome", 0) != null
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }

private fun Context.hasWebViewFeature() = packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)

fun Activity.openInInstagram(url: String) {
    try {
        val mainIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        mainIntent.setPackage("com.instagram.android")
        startActivity(mainIntent)
    } catch (e: ActivityNotFoundException) {
        // With no activity to handle the Instagram intent, the link falls back to the general
        // openUrl chain.
        openUrl(url)
    }
}

/**
 * The default parent view is the first child of the content view; if that is missing, failures are
 * only logged with no snackbar.
 */
fun Activity.openUrl(url: String?, parentView: View? = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)) {
    try {
        // Null or empty links are only logged and get no snackbar, unlike unsupported schemes.
        if (url == null || url.isEmpty()) {
            McLog.logDebug("Clicked link is empty, no action taken.")
        } else if (url.startsWith("http") || url.contains(CYRALIN_SCHEME)) {
            when {
                isChromeInstalled() -> {
                    buildCustomTabsIntent().launchUrl(this, Uri.parse(url))
                    McLog.logDebug("Opening link in Chrome Custom Tabs link: $url")
                }
                hasWebViewFeature() -> {
                    McLog.logDebug("Opening link in default browser: $url")
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    applySlideTransition()
                }
                else -> {
                    parentView?.showLinkErrorSnackbar()
                    McLog.logDebug("Could not open link: $url")
                }
            }
        } else {
            parentView?.showLinkErrorSnackbar()
        }
    } catch (e: Exception) {
        McLog.logError("Cannot open the url. Error: ${e.message}")
        parentView?.showLinkErrorSnackbar()
    }
}

fun Fragment.openUrlFromFragment(url: String?) {
    // This does nothing if the fragment is detached, and the fragment's root view, which may be
    // null, becomes the snackbar parent.
    activity?.openUrl(url, view)
}

fun Activity.openUrlInBrowser(
    url: String?,
    parentView: View? = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
) {
    // Only null is rejected up front; any other string, even an empty one, goes to startActivity,
    // and a failure lands in the catch.
    if (url == null) {
        parentView?.showLinkErrorSnackbar()
        McLog.logDebug("Could not open link: $url")
    } else {
        try {
            McLog.logDebug("Opening link in default browser: $url")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            applySlideTransition()
        } catch (e: Exception) {
            McLog.logError("Cannot open the url. Error: ${e.message}")
            parentView?.showLinkErrorSnackbar()
        }
    }
}

fun Fragment.openUrlInBrowserFromFragment(url: String?) {
    activity?.openUrlInBrowser(url, view)
}

/**
 * Used by every failure path above to show the shared link-open error message briefly.
 */
fun View.showLinkErrorSnackbar() {
    showSnackbar(CommonUiResourceIds.string.link_open_error)
}
