/*
 * Drives the onboarding pager's analytics and preference writes. A page change sends a page view,
 * and it also sends a swipe event between neighbouring screen names when positions holds two
 * entries. Button, notification and completion calls go either to preferences or to the tracking
 * methods inherited from AnalyticsViewModel. The current page lives in a private MutableLiveData
 * exposed read-only, and finishing is signalled through the events LiveEvent.
 */
package com.cyralin.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.appevents.AppEventsConstants
import com.valberex.mancityapp.android.analytics.FacebookAnalytics
import com.valberex.mancityapp.android.preference.McPreferences
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.utils.liveevent.LiveEvent

class OnboardingViewModel(
    private val preferences: McPreferences
) : AnalyticsViewModel() {

    /**
     * Runs on every construction, so creating the view model by itself marks the install as fresh.
     */
    init { preferences.freshInstall = true }

    val events = LiveEvent<Unit>()
    private val page = MutableLiveData(0)
    val pageLiveData: LiveData<Int>
        get() = page

    /**
     * Positions 0 to 2 map to fixed names; any other value, including negatives, falls through to
     * onboarding_login.
     */
    private fun screenNameForPosition(position: Int) = when (position) {
        0 -> "onboarding_welcome"
        1 -> "onboarding_notifications"
        2 -> "onboarding_location"
        else -> "onboarding_login"
    }

    private fun trackPageShown(position: Int) {
        setScreenTitle(screenNameForPosition(position))
        setScreenSection("WELCOME_SCREEN")
        screenCategory = ""
        screenSubCategory = ""
        setScreenDetail("")
        trackPageView()
    }

    /**
     * Direction is judged against the previously stored swipePosition. For example, with
     * swipePosition 1 and position 2 it logs swipe_right from onboarding_notifications to
     * onboarding_location, then sends the page view for 2 and stores 2.
     */
    fun onPageChanged(position: Int) {
        if (positions.size == 2) {
            when {
                position < swipePosition -> {
                    val from = screenNameForPosition(swipePosition)
                    swipePosition--
                    trackScreenSwipe("swipe_left", from, screenNameForPosition(swipePosition))
                }
                position > swipePosition -> {
                    val from = screenNameForPosition(swipePosition)
                    swipePosition++
                    trackScreenSwipe("swipe_right", from, screenNameForPosition(swipePosition))
                }
            }
        }
        trackPageShown(position)
        swipePosition = position
    }

    fun sendFinished() {
        events.value = Unit
    }

    fun onButtonClicked(buttonText: String, destination: String) = trackButton(buttonText, destination)

    fun buttonTracking(buttonText: String, destination: String) = trackButton(buttonText, destination)

    /**
     * A page's blocking dialog or permission flow is done: the pager moves on.
     */
    fun onBlockingDialogConfirmed() = sendFinished()

    fun onNotificationResult(isGranted: Boolean) = setOptionEnabled(isGranted)

    fun trackSignUpEvent() = FacebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)

    fun setOptionEnabled(isEnabled: Boolean) {
        preferences.notificationEnableStatus = isEnabled
    }

    fun markOnboardingCompleted() {
        preferences.onboardingCompleted = true
    }

    fun setPage(value: Int) {
        page.value = value
    }
}
