/*
 * Receives clicks on list items as their ListItemViewModel.
 */
package com.cyralin.ui.recyclerview

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

interface IListItemClickListener {
    fun onItemClick(listItem: ListItemViewModel)
}
