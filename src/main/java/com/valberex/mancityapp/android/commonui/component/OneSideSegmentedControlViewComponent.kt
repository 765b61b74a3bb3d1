/*
 * Segmented control whose select methods do nothing, so clicks and bound values update the stored
 * segment and notify the listener without changing colors. Only the initial left highlight and
 * setDefaultSegmentSelection change the colors.
 */
package com.valberex.mancityapp.android.commonui.component

import android.content.Context
import android.util.AttributeSet

class OneSideSegmentedControlViewComponent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : SegmentedControlViewComponent(context, attributeSet, defStyle) {
    override fun selectLeftSegment() = Unit
    override fun selectRightSegment() = Unit
}
