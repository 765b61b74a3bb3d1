/*
 * Groups a heading and nested list items into one loggable home-screen list item.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenCityPlusLiveAndUpcomingViewModel(
    override val itemId: Long,
    val heading: String,
    val items: List<ListItemViewModel>,
    override val ga360ViewSectionName: String
) : ListItemViewModel, ViewSectionLoggableItem {
    /**
     * Set once at construction; an empty heading gives false, so the heading is reported as
     * hidden.
     */
    val liveAndUpcomingHeadingVisible = heading.isNotEmpty()
}
