package com.valberex.mancityapp.android.ga360

/**
 * A screen shown. GA360 sends the title as screen name and the topic as page name.
 */
data class PageViewEvent(
    val screenTitle: String,
    val screenSection: String,
    val screenTopic: String,
    val screenCategory: String,
    val screenSubCategory: String,
    val screenDetail: String
) {
    val screenName: String get() = screenTitle
    val section: String get() = screenSection
    val pageName: String get() = screenTopic
    val category: String get() = screenCategory
    val subcategory: String get() = screenSubCategory
    val detail: String get() = screenDetail
}
