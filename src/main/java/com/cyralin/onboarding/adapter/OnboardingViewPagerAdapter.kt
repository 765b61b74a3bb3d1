/*
 * Supplies ViewPager2 with one onboarding fragment per entry of the page list, in list order. The
 * pager reads the count, then asks for each position's fragment, which is built new from the page
 * type at that index.
 */
package com.cyralin.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyralin.onboarding.view.OnboardingCityzensFragment
import com.cyralin.onboarding.view.OnboardingGetStartedFragment
import com.cyralin.onboarding.view.OnboardingLocationFragment
import com.cyralin.onboarding.view.OnboardingNotificationsFragment

internal class OnboardingViewPagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<OnboardingPageType>
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // No else branch is needed because every enum value is covered, and a position outside the
        // list throws.
        return when(tabs[position]) {
            OnboardingPageType.GET_STARTED -> OnboardingGetStartedFragment()
            OnboardingPageType.NOTIFICATIONS -> OnboardingNotificationsFragment()
            OnboardingPageType.LOCATION -> OnboardingLocationFragment()
            OnboardingPageType.CITYZENS_LOGIN -> OnboardingCityzensFragment()
        }
    }

    override fun getItemCount(): Int = tabs.size
}
