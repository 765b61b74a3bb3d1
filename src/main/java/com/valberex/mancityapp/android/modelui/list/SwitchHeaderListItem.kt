/*
 * Header item with two named segments whose current selection lives in the passed mutable live
 * data.
 */
package com.valberex.mancityapp.android.modelui.list

import androidx.lifecycle.MutableLiveData

data class SwitchHeaderListItem(val leftSegmentName: String,
                                val rightSegmentName: String,
                                val selectableHeaderLiveData: MutableLiveData<SegmentType>) : ListItemViewModel {
    override val itemId: Long = Long.MIN_VALUE
}
