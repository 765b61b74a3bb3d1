/*
 * Holds an optional segmented switch header that subclasses put at the top of their lists. Until
 * setSwitchHeader is called it stays null, and the builders add nothing for it.
 */
package com.valberex.mancityapp.android.mdc.helper

import androidx.lifecycle.MutableLiveData
import com.valberex.mancityapp.android.modelui.list.SegmentType
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem

open class BaseHeaderHelper {

    private var switchHeader: SwitchHeaderListItem? = null

    fun setSwitchHeader(
            leftSegmentName: String,
            rightSegmentName: String,
            selectedStateLiveData: MutableLiveData<SegmentType>
    ) {
        // Each call replaces the previous header, and the caller's LiveData is passed in so the
        // header and caller share the selected segment.
        switchHeader = SwitchHeaderListItem(
                leftSegmentName = leftSegmentName,
                rightSegmentName = rightSegmentName,
                selectableHeaderLiveData = selectedStateLiveData
        )
    }

    fun getSwitchHeader() =
            switchHeader
}
