/*
 * Adds and removes full-size loading and error overlays on a ViewGroup. Each overlay is found
 * again by its string tag, which both keeps a second copy from being added and lets the remove
 * functions find it. The error overlay offers a retry button, but nothing here removes it, so the
 * caller must call removeLoadingErrorView itself.
 */
package com.cyralin.ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyralin.common.ui.R as CommonUiResourceIds
import com.cyralin.common.ui.databinding.RecyclerLoadErrorBinding
import com.cyralin.ui.extensions.getColorCompat

/**
 * Color resource IDs, not resolved color values.
 */
val defaultBackgroundColor = CommonUiResourceIds.color.loading_view_background
private val loadingColor = CommonUiResourceIds.color.loading_color

fun ViewGroup.showLoadingView(@ColorRes viewBackground: Int = defaultBackgroundColor) {
    // findViewWithTag also checks descendants, so an overlay already present anywhere in this
    // group makes the call a no-op.
    if (findViewWithTag<View>(LOADING_VIEW_TAG) != null) {
        return
    }

    // It is inflated without a parent, so the MATCH_PARENT params given to addView decide its
    // size.
    val loadingView = LayoutInflater.from(context).inflate(
        CommonUiResourceIds.layout.loading_view,
        null
    )

    loadingView.setBackgroundColor(context.getColorCompat(viewBackground))
    loadingView.tag = LOADING_VIEW_TAG
    // A click listener makes the overlay take the taps, so views under it do not get them.
    loadingView.setOnClickListener { consumeClick(it) }
    addView(loadingView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
}

fun ViewGroup.removeLoadingView() =
    findViewWithTag<View>(LOADING_VIEW_TAG)?.let { removeView(it) }

fun ViewGroup.removeLoadingErrorView() =
    findViewWithTag<View>(LOADING_ERROR_VIEW_TAG)?.let { removeView(it) }

fun ViewGroup.showLoadingErrorView(retryButtonCallback: () -> Unit) {
    if (findViewWithTag<View>(LOADING_ERROR_VIEW_TAG) != null) return

    val tvLoadingError = RecyclerLoadErrorBinding.inflate(LayoutInflater.from(context))
    val errorView = tvLoadingError.root
    errorView.tag = LOADING_ERROR_VIEW_TAG
    tvLoadingError.rootLayout.background = ContextCompat.getDrawable(context, CommonUiResourceIds.drawable.loading_error_background)
    tvLoadingError.retryButton.setOnClickListener {
        // Only the callback runs on a tap; the error overlay stays until removeLoadingErrorView is
        // called.
        retryButtonCallback()
    }
    addView(errorView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
}

// Swallows clicks so they do not reach the views under the loading overlay.
private fun consumeClick(view: View?) {}

const val LOADING_ERROR_VIEW_TAG = "tag_loading_error_view"
const val LOADING_VIEW_TAG = "tag_loading_view"

/**
 * Exposes the private loading color resource ID outside this file.
 */
val LoadingColor: Int
    get() = loadingColor
