/*
 * Base for the onboarding page fragments. It wires each page's continue button and applies the
 * shared view model's top padding. A click reports the button text and the next screen's tag,
 * chosen by binding class, then sends a finished signal.
 */
package com.cyralin.onboarding.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.cyralin.onboarding.BR
import com.cyralin.onboarding.R
import com.cyralin.onboarding.databinding.FragmentOnboardingCityzensBinding
import com.cyralin.onboarding.databinding.FragmentOnboardingGetStartedBinding
import com.cyralin.onboarding.databinding.FragmentOnboardingLocationBinding
import com.cyralin.onboarding.databinding.FragmentOnboardingNotificationsBinding
import com.cyralin.onboarding.viewmodel.OnboardingViewModel

open class OnboardingBaseFragment : Fragment() {
    /**
     * Scoped to the host activity, so every page in the pager shares one instance.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Subclasses must assign this before super.onViewCreated runs.
     */
    protected var binding: ViewDataBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding, the page gets no click listener and no padding updates.
        val binding = (this.binding ?: return)
        // The get-started and login pages name their continue listener thirdClickListener.
        val continueListener = View.OnClickListener { onContinueClicked(this, binding, it) }
        // setVariable returns false when the layout lacks that variable, so the second name is
        // tried only then.
        binding.setVariable(BR.continueClickListener, continueListener) ||
            binding.setVariable(BR.thirdClickListener, continueListener)
        viewModel.pageLiveData.observe(viewLifecycleOwner, Observer { navBarSize ->
            applyTopPadding(view, navBarSize)
        })
    }

    /**
     * For example, a notifications binding yields onboarding_location, and an unknown binding
     * yields an empty tag.
     */
    private fun getNextScreenTag(binding: ViewDataBinding): String {
        return when {
            binding is FragmentOnboardingGetStartedBinding -> "onboarding_notifications"
            binding is FragmentOnboardingNotificationsBinding -> "onboarding_location"
            binding is FragmentOnboardingLocationBinding -> "onboarding_login"
            binding is FragmentOnboardingCityzensBinding -> "home"
            else -> ""
        }
    }

    private fun onContinueClicked(
        fragment: OnboardingBaseFragment,
        binding: ViewDataBinding,
        view: View
    ) {
        val viewModel = fragment.viewModel
        // The clicked view must be a TextView, since its displayed text is what gets reported.
        viewModel.onButtonClicked((view as TextView).text.toString(), getNextScreenTag(binding))
        viewModel.sendFinished()
    }

    private fun applyTopPadding(view: View, topPadding: Int) {
        // Pages without a topContainer are left alone, and only the top padding changes.
        view.findViewById<ViewGroup>(R.id.topContainer)?.apply {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }
}
