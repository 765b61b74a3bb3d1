/*
 * Two-segment toggle built from an inflated binding. It tracks the chosen SegmentType, gives the
 * chosen segment the selected colors and gives the other segment the unselected colors. A click
 * records the new segment, notifies the single registered listener and then calls the open select
 * method, which subclasses may override to change how selection is shown. The companion supplies
 * data-binding adapters for a two-way "segment" attribute: one pushes LiveData values in, and
 * segmentAttrChanged installs an AttrChangeListener so that clicks make binding read the value
 * back through getSegment.
 */
package com.valberex.mancityapp.android.commonui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import com.valberex.mancityapp.android.commonui.R.color as ColorRes
import com.valberex.mancityapp.android.commonui.databinding.SegmentedControlViewComponentBinding
import com.valberex.mancityapp.android.modelui.list.SegmentType

open class SegmentedControlViewComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: SegmentedControlViewComponentBinding =
        SegmentedControlViewComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds only one listener; bindAttrChangeListener replaces whatever is set here.
     */
    private var segmentClickListener: OnSegmentClickListener? = null

    /**
     * Starts as LEFT_SEGMENT, which matches the highlight applied in init.
     */
    private var currentSegment: SegmentType = SegmentType.LEFT_SEGMENT

    /**
     * Passes straight through to currentSegment; setting it changes no colors, so callers pair it
     * with a select or highlight call.
     */
    var currentlySelectedSegment: SegmentType
        get() = currentSegment
        set(value) {
            currentSegment = value
        }

    init {
        highlightLeftSegment()
        binding.leftSegment.setOnClickListener { onLeftSegmentClicked() }
        binding.rightSegment.setOnClickListener { onRightSegmentClicked() }
    }

    open fun selectLeftSegment() = highlightLeftSegment()

    open fun selectRightSegment() = highlightRightSegment()

    private fun highlightLeftSegment() {
        binding.leftSegment.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.segmentSelectedBackground
            )
        )
        binding.leftSegment.setTextColor(ContextCompat.getColor(context, ColorRes.segmentSelectedText))
        binding.rightSegment.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.segmentUnselectedBackground
            )
        )
        binding.rightSegment.setTextColor(ContextCompat.getColor(context, ColorRes.segmentUnselectedText))
    }

    private fun highlightRightSegment() {
        binding.rightSegment.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.segmentSelectedBackground
            )
        )
        binding.rightSegment.setTextColor(ContextCompat.getColor(context, ColorRes.segmentSelectedText))
        binding.leftSegment.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.segmentUnselectedBackground
            )
        )
        binding.leftSegment.setTextColor(ContextCompat.getColor(context, ColorRes.segmentUnselectedText))
    }

    /**
     * Unlike the click and binding paths, this calls the private highlight methods directly, so
     * the colors change here even in subclasses that override the select methods. Any value other
     * than LEFT_SEGMENT highlights the right segment.
     */
    fun setDefaultSegmentSelection(segmentType: SegmentType) {
        currentlySelectedSegment = segmentType
        if (segmentType == SegmentType.LEFT_SEGMENT) {
            highlightLeftSegment()
        } else {
            highlightRightSegment()
        }
    }

    fun setLeftSegmentText(@StringRes text: Int) {
        // A resource id of 0 clears the text instead of calling getString with that id.
        binding.leftSegment.text = if (text != 0) context.getString(text) else ""
    }

    fun setOnSegmentClickListener(listener: OnSegmentClickListener?) {
        segmentClickListener = listener
    }

    fun setRightSegmentText(@StringRes text: Int) {
        binding.rightSegment.text = if (text != 0) context.getString(text) else ""
    }

    fun setLeftSegmentText(text: String) {
        binding.leftSegment.text = text
    }

    fun setRightSegmentText(text: String) {
        binding.rightSegment.text = text
    }

    private fun onLeftSegmentClicked() {
        // The segment is stored before the listener fires, so an AttrChangeListener triggers a
        // getSegment read that already returns LEFT_SEGMENT.
        currentlySelectedSegment = SegmentType.LEFT_SEGMENT
        segmentClickListener?.onSegmentClick(SegmentType.LEFT_SEGMENT)
        selectLeftSegment()
    }

    private fun onRightSegmentClicked() {
        currentlySelectedSegment = SegmentType.RIGHT_SEGMENT
        segmentClickListener?.onSegmentClick(SegmentType.RIGHT_SEGMENT)
        selectRightSegment()
    }

    interface OnSegmentClickListener {
        fun onSegmentClick(segmentType: SegmentType)
    }

    companion object {
        @InverseBindingAdapter(attribute = "segment")
        @JvmStatic
        fun getSegment(segmentedControlViewComponent: SegmentedControlViewComponent): SegmentType =
            segmentedControlViewComponent.currentlySelectedSegment

        @BindingAdapter("segment")
        @JvmStatic
        fun bindSegmentLiveData(
            segmentedControlViewComponent: SegmentedControlViewComponent,
            segmentTypeLiveData: LiveData<SegmentType>
        ) {
            // The value is null until the LiveData first holds a value, and in that case nothing
            // changes.
            val segmentType = segmentTypeLiveData.value
            // Skipping an equal value means that a value read back after a click does not reselect
            // a segment that is already current.
            if (segmentType != null && segmentedControlViewComponent.currentlySelectedSegment != segmentType) {
                segmentedControlViewComponent.currentlySelectedSegment = segmentType
                // Example: if the LiveData holds RIGHT_SEGMENT while LEFT_SEGMENT is current,
                // RIGHT_SEGMENT is stored and selectRightSegment runs; any other non-null
                // differing value selects the left segment.
                if (segmentType == SegmentType.RIGHT_SEGMENT) {
                    segmentedControlViewComponent.selectRightSegment()
                } else {
                    segmentedControlViewComponent.selectLeftSegment()
                }
            }
        }

        @BindingAdapter("segmentAttrChanged")
        @JvmStatic
        fun bindAttrChangeListener(
            segmentedControlViewComponent: SegmentedControlViewComponent,
            attrChange: InverseBindingListener
        ) {
            // Replaces any listener set through setOnSegmentClickListener, because only one
            // listener is kept.
            segmentedControlViewComponent.setOnSegmentClickListener(
                AttrChangeListener(
                    attrChange
                )
            )
        }
    }
}
