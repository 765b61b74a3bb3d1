/*
 * Observable list state read by RecyclerViewListBindingImpl. Each setter writes one observable,
 * which notifies the binding through its registration. By default the list is neither loaded nor
 * empty, retry is enabled, and both messages are null until they are set.
 */
package com.valberex.mancityapp.android.commonui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * State of a BaseListRecyclerView, bound by RecyclerViewListBinding.
 */
class RecyclerViewViewModel : ViewModel() {
    val loaded = ObservableBoolean(false)
    val empty = ObservableBoolean(false)
    val retryEnabled = ObservableBoolean(true)
    val noItemsMessage = ObservableField<String>()
    val subErrorMessage = ObservableField<String>()

    fun setLoaded(value: Boolean) = loaded.set(value)

    fun setEmpty(value: Boolean) = empty.set(value)

    fun setRetryEnabled(value: Boolean) = retryEnabled.set(value)

    fun setNoItemsMessage(message: String) = noItemsMessage.set(message)

    fun setSubErrorMessage(message: String) = subErrorMessage.set(message)
}
