/*
 * Lists the onboarding pages that the pager can show.
 */
package com.cyralin.onboarding.adapter

internal enum class OnboardingPageType {
    GET_STARTED,
    NOTIFICATIONS,
    LOCATION,
    CITYZENS_LOGIN
}
