/*
 * List row that groups several TeamNextFixturesViewModel lists under one item id.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenFixtureListsViewModel(override val itemId: Long,
                                           val fixtureLists: List<TeamNextFixturesViewModel>) : ListItemViewModel
