/*
 * List row holding promos, an optional heading and the section name ViewSectionLoggableItem
 * requires.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenContextualPromosViewModel(
    override val itemId: Long,
    override val ga360ViewSectionName: String,
    val heading: String? = "",
    val promos: List<HomeScreenContextualPromoItemViewModel>)
    : ListItemViewModel, ViewSectionLoggableItem {

    /**
     * False when the heading is null or empty, including its default value.
     */
    val headingVisibleOrGone = !(heading.isNullOrEmpty())
}
