/*
 * Placeholder item for an empty list, holding a string resource id.
 */
package com.valberex.mancityapp.android.modelui.list

import androidx.annotation.StringRes

data class NoItemsListItemViewModel(@StringRes val noItemsTextResId:Int) : ListItemViewModel {
    override val itemId = Long.MIN_VALUE
}
