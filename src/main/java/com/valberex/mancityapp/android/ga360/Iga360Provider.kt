/*
 * Declares the analytics logging surface, with one log method for each event type that takes that
 * type directly, plus a method to set the current screen and getters for the user and tracking
 * ids. logSelectPromotion takes a SelectPromotion, which does not implement GAEvent, so not every
 * argument shares the GAEvent fields.
 */
package com.valberex.mancityapp.android.ga360

interface Iga360Provider {
    fun logShare(shareEvent: Share)
    fun logMenu(menuEvent: Menu)
    fun logLink(linkEvent: Link)
    fun logGallery(galleryEvent: Gallery)
    fun logNotification(notificationEvent: Notification)
    fun logLogin(loginEvent: Login)
    fun logContent(contentEvent: Content)
    fun logLocation(locationEvent: Location)
    fun logButton(buttonEvent: Button)
    fun logSelectPromotion(promotion: SelectPromotion)
    fun logSecondMenu(secondMenuEvent: SecondMenu)
    fun logViewSection(promotion: ViewSection)
    /**
     * isNaturalSpeechTitleRequired defaults to false, so callers may leave it out; in Kotlin,
     * overriding implementations inherit this default and cannot declare a different one.
     */
    fun logPageView(pageViewEvent: PageViewEvent, isNaturalSpeechTitleRequired: Boolean = false)
    fun logViewPromotion(promotion: ViewPromotion)
    fun logScreenSwipe(screenSwipeEvent: ScreenSwipe)
    fun logVideo(videoEvent: Video)
    fun logDeepLink(deepLinkEvent: DeepLink)
    fun logBackButton(backButtonEvent: BackButton)
    fun logCityPlus(cityPlusEvent: CityPlus)
    fun setCurrentScreen(currentScreen: String)
    fun getUserId(): String
    fun getTrackingId(): String
}
