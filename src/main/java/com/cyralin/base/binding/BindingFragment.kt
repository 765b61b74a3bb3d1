/*
 * Inflates a data-binding layout, binds the inherited viewModel to it and exposes the binding
 * through a delegate. bindingDelegate must run before onCreateView, as from a property
 * initializer, since it stores the layout id that onCreateView reads. The binding lives from
 * inflateBinding until onDestroyView.
 */
package com.cyralin.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.cyralin.base.analytics.AnalyticsFragment
import com.cyralin.common.base.BR
import kotlin.properties.ReadOnlyProperty

abstract class BindingFragment : AnalyticsFragment() {

    // *** Private properties ***
    private var binding: ViewDataBinding? = null
    private var layoutResId: Int = 0
    private val lazyBinding = lazy { throw NotImplementedError("binding is not implemented for $this fragment") }

    private fun clearBinding() {
        binding?.unbind()
        binding = null
    }

    private fun inflateBinding(
        layoutResId: Int,
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewModel: ViewModel
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val newBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
            .apply {
                // Ties LiveData observation to the view's lifecycle, not the fragment's, so
                // updates stop after onDestroyView.
                setLifecycleOwner(viewLifecycleOwner)
                setVariable(BR.bindingId, viewModel)
                executePendingBindings()
            }
        binding = newBinding
        return newBinding.root
    }

    // The returned delegate reads the binding created in onCreateView
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bindingDelegate(layoutResId: Int): ReadOnlyProperty<BindingFragment, T> {
        this.layoutResId = layoutResId
        return ReadOnlyProperty { thisRef, _ -> thisRef.binding as T }
    }

    /**
     * If no layout id was registered (still 0), no view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutResId != 0) inflateBinding(layoutResId, inflater, container, viewModel) else null

    override fun onDestroyView() {
        clearBinding()
        super.onDestroyView()
    }
}
