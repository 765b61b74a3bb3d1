/*
 * Turns a segment click into an InverseBindingListener notification, so two-way data binding reads
 * the new value through the getSegment inverse adapter; the clicked segment type itself is not
 * used.
 */
package com.valberex.mancityapp.android.commonui.component

import androidx.databinding.InverseBindingListener
import com.valberex.mancityapp.android.modelui.list.SegmentType

/**
 * Notifies the inverse binding about a segment change.
 */
class AttrChangeListener(private val attrChange: InverseBindingListener) :
    SegmentedControlViewComponent.OnSegmentClickListener {
    override fun onSegmentClick(segmentType: SegmentType) {
        attrChange.onChange()
    }

}
