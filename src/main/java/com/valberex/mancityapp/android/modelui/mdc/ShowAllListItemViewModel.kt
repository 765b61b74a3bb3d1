/*
 * List row for the show-all control of one player stat list, carrying whether that list should be
 * expanded.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class ShowAllListItemViewModel(
    val playerStatListType: PlayerStatListType,
    val shouldBeExpanded: Boolean
) : ListItemViewModel {

    /**
     * The id is the list type's ordinal, so rows of the same type share an id, and reordering
     * PlayerStatListType changes it.
     */
    override val itemId: Long = playerStatListType.ordinal.toLong()
}
