/*
 * Binding adapters that turn the swipe gesture on or off and show or hide the refresh indicator.
 */
@file:JvmName("RefreshLayoutBindingAdapterKt")

package com.cyralin.ui.databinding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("refresh_enabled")
fun SwipeRefreshLayout.setRefreshEnabled(enabled: Boolean) {
    isEnabled = enabled
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout.setRefreshing(refreshing: Boolean) {
    isRefreshing = refreshing
}
