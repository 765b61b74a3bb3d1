/*
 * Inflates a ViewBinding through the subclass's inflateBinding and keeps it in binding while the
 * view exists. The onBindingCreated and onBindingDestroyed hooks run around that span, and only
 * when binding is non-null.
 */
package com.cyralin.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cyralin.base.analytics.AnalyticsFragment

/**
 * Base ViewBinding based class
 */
abstract class CityBindingFragment<T : ViewBinding> : AnalyticsFragment() {
    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    var binding: T? = null
        private set

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}
    open fun onBindingDestroyed(binding: T) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, container).also {
            binding = it
        }.run { root }
    }

    override fun onDestroyView() {
        binding?.let {
            // The hook sees the binding before it is dropped, so views can still be released.
            onBindingDestroyed(it)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            onBindingCreated(it, savedInstanceState)
        }
    }
}
