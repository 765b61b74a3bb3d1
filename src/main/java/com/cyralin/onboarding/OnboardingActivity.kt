/*
 * Runs the onboarding pager. onCreate builds the layout, insets and page adapter and starts the
 * consent SDK, while onStart and onStop register and unregister the consent broadcast receiver as
 * a pair. Page swipes and selections are reported to OnboardingViewModel, and each event it emits
 * moves the pager forward one page. After the last page it marks onboarding complete, opens the
 * deep-link destination or MainActivity, and finishes.
 */
package com.cyralin.onboarding

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.onboarding.adapter.OnboardingPageType
import com.cyralin.onboarding.adapter.OnboardingViewPagerAdapter
import com.cyralin.onboarding.databinding.ActivityOnboardingBinding
import com.cyralin.onboarding.viewmodel.OnboardingViewModel
import com.cyralin.onetrust.OneTrustBroadcastReceiver
import com.cyralin.onetrust.OneTrustWrapper
import com.cyralin.ui.extensions.applyTransparentEdgeToEdge
import com.cyralin.ui.extensions.registerExportedReceiver
import com.cyralin.ui.util.startNamedActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : AnalyticsActivity() {

    override val viewModel: OnboardingViewModel by viewModel()

    private val oneTrustWrapper: OneTrustWrapper by inject()

    private lateinit var binding: ActivityOnboardingBinding

    private lateinit var oneTrustBroadcastReceiver: OneTrustBroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentEdgeToEdge()
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupInsetsAndObservers()
        setupViewPager()
        oneTrustWrapper.startSdk(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenPaused()
        // A new receiver is created on every start and replaces the lateinit field that onStop
        // unregisters.
        registerConsentReceiver()
    }

    override fun onStop() {
        viewModel.onScreenHidden()
        unregisterConsentReceiver()
        super.onStop()
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            // With N page types the limit is N - 1, so every page stays created; for example,
            // three types give a limit of two.
            offscreenPageLimit = OnboardingPageType.values().size - 1
            adapter = OnboardingViewPagerAdapter(
                this@OnboardingActivity,
                OnboardingPageType.values().toList(),
            )
            binding.circleIndicator.setUpWithViewPager2(this)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    viewModel.recordSwipeState(state, viewModel.positions)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.onPageChanged(position)
                }
            })
        }
    }

    private fun setupInsetsAndObservers() {
        // Runs on every inset dispatch, reapplying the status bar's top inset as padding and
        // passing it to the view model each time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Push the notch space below the status bar
            binding.frameContainer.apply {
                setPadding(
                    paddingLeft,
                    insets.top,
                    paddingRight,
                    paddingBottom,
                )
            }
            viewModel.setPage(insets.top)
            compat
        }

        // Every event moves the pager one step, whatever value it carries.
        viewModel.events.observe(this) {
            goToNextPageOrFinish()
        }
    }

    private fun goToNextPageOrFinish() {
        with(binding.viewPager) {
            // With three pages, index 1 moves to 2, while index 2 fails the check (3 < 3) and
            // completes onboarding.
            if (currentItem + 1 < OnboardingPageType.values().size) {
                setCurrentItem(currentItem + 1, true)
            } else {
                viewModel.markOnboardingCompleted()
                // Navigation starts before finish, so the next activity is launched while this one
                // closes.
                navigateFromDeepLink()
                finish()
            }
        }
    }

    private fun navigateFromDeepLink() {
        val deepLinkExtras = intent.getBundleExtra("deep_link_extras")
        if (deepLinkExtras != null) {
            // A deep-link bundle without a destination still goes to MainActivity, and the whole
            // bundle is passed on under the same extra key.
            val destination = deepLinkExtras.getString("deep_link_extras_destination") ?: "MainActivity"
            startNamedActivity(destination,
                "deep_link_extras" to deepLinkExtras)
        } else {
            startNamedActivity("MainActivity")
        }
    }

    private fun registerConsentReceiver() {
        val intentFilter = IntentFilter("OTConsentUpdated")
        oneTrustBroadcastReceiver = OneTrustBroadcastReceiver(oneTrustWrapper)
        registerExportedReceiver(oneTrustBroadcastReceiver, intentFilter)
    }

    private fun unregisterConsentReceiver() {
        // Only valid after registerConsentReceiver has set the lateinit field in onStart.
        unregisterReceiver(oneTrustBroadcastReceiver)
    }
}
