/*
 * Shows a plain get-started onboarding screen. It inflates its binding, stores it in the base
 * class's binding field, and applies system-bar insets to root_layout once the view exists.
 */
package com.cyralin.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyralin.onboarding.R
import com.cyralin.onboarding.databinding.FragmentOnboardingGetStartedBinding
import com.cyralin.ui.extensions.bindSystemBarsInsets

class OnboardingGetStartedFragment : OnboardingBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentOnboardingGetStartedBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion requires the layout to include root_layout.
        bindSystemBarsInsets(view.findViewById<View>(R.id.root_layout)!!)
    }
}
