/*
 * Header list item whose ga360ViewSectionName comes from ViewSectionLoggableItem; data-class
 * equality compares itemId and that name.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenCityPlusHeaderViewModel(
    override val itemId: Long,
    override val ga360ViewSectionName: String
) : ListItemViewModel, ViewSectionLoggableItem
