/*
 * Runs the onboarding flow as a ViewPager2 holding one page per OnboardingPage value, with a tab
 * indicator linked to the pager. Page selections and scroll-state changes go to the view model.
 * The view model's next-page event either moves the pager forward one page or, on the last page,
 * finishes onboarding, opens the main screen and closes this activity. The top window inset pads
 * the notch spacer and is also passed to the view model.
 */
package com.valberex.mancityapp.android.onboarding

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.valberex.mancityapp.android.commonui.screen.base.BaseActivity
import com.valberex.mancityapp.android.commonui.util.ActivityTransitions
import com.valberex.mancityapp.android.onboarding.databinding.OnboardingBinding
import com.valberex.mancityapp.android.onboarding.pager.OnboardingPage
import com.valberex.mancityapp.android.onboarding.pager.OnboardingPagesAdapter
import com.valberex.mancityapp.android.onboarding.viewmodel.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity shown during onboarding.
 */
class OnboardingActivity : BaseActivity() {
    override val viewModel: OnboardingViewModel by viewModel()
    private lateinit var binding: OnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding must run before setupPager, because setupPager reads the lateinit binding
        // that setupBinding assigns.
        setupBinding()
        setupPager()
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        ViewCompat.setOnApplyWindowInsetsListener(binding.onboardingRootView) { _, insets ->
            binding.onboardingNotchSpace.updatePadding(top = insets.systemWindowInsetTop)
            // The view model receives the same top inset value used for the spacer padding.
            viewModel.setCutoutSize(cutoutSize = insets.systemWindowInsetTop)
            insets
        }
        // The activity is the lifecycle owner, so events are delivered only while it is active.
        viewModel.nextPageEvent().observe(this, Observer(::onNavigationEvent))
    }

    private fun onNavigationEvent(navigateToMain: Unit) {
        when {
            // A true result means the pager already moved forward, so nothing else happens.
            actOnCurrentPage() -> Unit
            else -> {
                viewModel.finishOnboarding()
                ActivityTransitions.openActivity(this, "MainActivity")
                finish()
            }
        }
    }

    private fun actOnCurrentPage(): Boolean = with(binding.onboardingViewPager) {
        when {
            (currentItem + 1) < OnboardingPage.values().size -> {
                setCurrentItem(currentItem + 1, true)
                true
            }

            else -> false
        }
    }

    private fun setupPager() = with(binding) {
        // A limit of size minus one keeps every page built off screen.
        onboardingViewPager.offscreenPageLimit = OnboardingPage.values().size - 1
        onboardingViewPager.adapter = OnboardingPagesAdapter(this@OnboardingActivity, OnboardingPage.values().toList())
        onboardingTabLayout.setUpWithViewPager2(onboardingViewPager)

        onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onPageChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The current page is taken from the view model rather than from the pager.
                viewModel.onScrollStateChanged(state, viewModel.currentPage())
            }
        })
    }
}
