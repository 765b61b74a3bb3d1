/*
 * Content categories a screen declares through ScreenName; getScreenInfo reports them lowercased.
 */
package com.cyralin.base.analytics

enum class ScreenContentType {
    LANDING, WELCOME_SCREEN, UPDATE_REQUIRED, CAMPAIGN, HOME, CITYZENS, SETTINGS, NEWS,
    TABLE, PICTURE_SPECIAL, CITY_TV, SUBSCRIPTION, FIXTURES, BUY, MATCH_DAY, ACCOUNT, SIGN_IN
}
