/*
 * Enumerates seven outcome values for a premium-access callback. It holds no data.
 */
package com.cyralin.video

enum class PremiumAccessCallbackAction {
    CONNECTION_ERROR,
    AUTHORIZATION_ERROR,
    TIME_SET_MANUALLY_ERROR,
    OPEN_SUBSCRIPTION_PAGE,
    NO_PREMIUM_SUBSCRIPTION_FOUND,
    BLACKLISTED_COUNTRY,
    HAS_PREMIUM
}
