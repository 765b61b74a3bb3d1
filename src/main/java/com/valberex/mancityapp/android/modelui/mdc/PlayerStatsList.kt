/*
 * Holds one stat type's player rows: every item plus a shorter top subset.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItem

data class PlayerStatsList(
        val listType: PlayerStatListType,
        val allItems: List<ListItem>,
        val topItems: List<ListItem>
) : ListItem
