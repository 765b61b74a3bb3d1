/*
 * Holds the item id and heading text for one header row in a list.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenCityPlusTopPicksHeaderViewModel(
    override val itemId: Long,
    val heading: String
) : ListItemViewModel
