/*
 * Title header item given a literal title, a string resource id, or both.
 */
package com.valberex.mancityapp.android.modelui.list

import androidx.annotation.StringRes

data class TitleHeaderListItemViewModel (val title:String="",@StringRes val titleResId:Int =0) : ListItemViewModel {
    override val itemId: Long = Long.MIN_VALUE
}
