/*
 * Pairs a list item id with its other picks pages; as a data class, equality compares both.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomeScreenCityPlusOtherPicksViewModel(
    override val itemId: Long,
    val otherPicksPages: List<OtherPicksPageViewModel>
) : ListItemViewModel
