/*
 * A mutable list row carrying a showAll flag, which is false unless set.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItem

data class ShowAllItem(
        var showAll: Boolean = false
) : ListItem
