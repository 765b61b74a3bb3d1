/*
 * Extends the ViewBinding base so that each data binding gets the view lifecycle owner and the
 * inherited viewModel as bindingId once the view is created.
 */
package com.cyralin.base.binding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.cyralin.common.base.BR

/**
 * Base DataBinding based class
 */
abstract class CityDataBindingFragment<T : ViewDataBinding> : CityBindingFragment<T>() {
    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setVariable(BR.bindingId, viewModel)
            executePendingBindings()
        }
    }
}
