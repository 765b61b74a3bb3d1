/*
 * Shows two tappable labels as a two-segment switch and keeps one of them styled as selected. A
 * tap stores the new SegmentType in currentlySelectedSegment, then notifies the single listener,
 * then restyles through the open select methods that subclasses may override. The companion
 * functions read that field, push a LiveData value into the view, and turn each tap into an
 * InverseBindingListener change. Selecting through setDefaultSegmentSelection restyles without
 * notifying the listener.
 */
package com.cyralin.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import com.valberex.mancityapp.android.modelui.list.SegmentType
import com.cyralin.common.ui.R as CommonUiResourceIds
import com.cyralin.common.ui.databinding.ComponentMatchDaySegmentedControlViewBinding

open class SegmentedControlViewComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Declared before the init block, so the inflated children exist when init styles them;
     * attachToRoot true adds the layout's views directly under this LinearLayout.
     */
    private val binding = ComponentMatchDaySegmentedControlViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults to LEFT_SEGMENT to match the style applied in init; assigning it directly only
     * changes the stored value and does not restyle the labels.
     */
    var currentlySelectedSegment: SegmentType = SegmentType.LEFT_SEGMENT
    /**
     * Holds at most one listener; setOnSegmentClickListener and setListeners each replace it.
     */
    private var segmentChangeListener: OnSegmentChangeListener? = null

    init {
        applySelectedLeftStyle()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.firstLabel.setOnClickListener(this::onLeftSegmentClicked)
        binding.secondLabel.setOnClickListener(this::onRightSegmentClicked)
    }

    /**
     * The field is updated before the listener runs, so a listener that reads
     * currentlySelectedSegment back sees the new segment; tapping the segment that is already
     * selected still notifies and restyles.
     */
    private fun onLeftSegmentClicked(v: View) {
        currentlySelectedSegment = SegmentType.LEFT_SEGMENT
        segmentChangeListener?.onSegmentChanged(SegmentType.LEFT_SEGMENT)
        selectLeftSegment()
    }

    private fun onRightSegmentClicked(v: View) {
        currentlySelectedSegment = SegmentType.RIGHT_SEGMENT
        segmentChangeListener?.onSegmentChanged(SegmentType.RIGHT_SEGMENT)
        selectRightSegment()
    }

    /**
     * Clicks and the companion setter go through these open methods, while init and
     * setDefaultSegmentSelection call the style helpers directly, so overrides only affect the
     * first two paths.
     */
    open fun selectLeftSegment() {
        applySelectedLeftStyle()
    }

    open fun selectRightSegment() {
        applySelectedRightStyle()
    }

    /**
     * Restyles both labels each time so nothing from the previous selection lingers: the selected
     * label gets the selected drawable, and setBackgroundColor replaces the other label's
     * background with a flat color.
     */
    private fun applySelectedLeftStyle() {
        binding.firstLabel.background = ContextCompat.getDrawable(context, CommonUiResourceIds.drawable.segment_selected_background)
        binding.firstLabel.setTextColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_selected_text))
        binding.secondLabel.setBackgroundColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_unselected_background))
        binding.secondLabel.setTextColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_unselected_text))
    }

    private fun applySelectedRightStyle() {
        binding.secondLabel.background = ContextCompat.getDrawable(context, CommonUiResourceIds.drawable.segment_selected_background)
        binding.secondLabel.setTextColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_selected_text))
        binding.firstLabel.setBackgroundColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_unselected_background))
        binding.firstLabel.setTextColor(ContextCompat.getColor(context, CommonUiResourceIds.color.segment_unselected_text))
    }

    /**
     * Sets the selection without notifying the listener and without calling the open select
     * methods; any value other than LEFT_SEGMENT styles the right label.
     */
    fun setDefaultSegmentSelection(segmentType: SegmentType) {
        currentlySelectedSegment = segmentType

        if (segmentType == SegmentType.LEFT_SEGMENT) {
            applySelectedLeftStyle()
        } else {
            applySelectedRightStyle()
        }
    }

    /**
     * A resource id of 0 means no text and yields an empty string instead of being looked up.
     */
    fun setLeftSegmentText(@StringRes text: Int) =
        binding.firstLabel.setText(if (text != 0) context.getString(text) else "")

    fun setLeftSegmentText(text: String) = binding.firstLabel.setText(text)

    /**
     * Passing null removes the listener, so taps then only update the field and the style.
     */
    fun setOnSegmentClickListener(listener: OnSegmentChangeListener?) {
        this.segmentChangeListener = listener
    }

    fun setRightSegmentText(@StringRes text: Int) =
        binding.secondLabel.setText(if (text != 0) context.getString(text) else "")

    fun setRightSegmentText(text: String) = binding.secondLabel.setText(text)

    /**
     * Only stores the drawable in the binding's icon variable; the layout decides where it
     * appears.
     */
    fun setSelectorBackground(selectorBackground: Drawable) {
        binding.icon = selectorBackground
    }

    fun interface OnSegmentChangeListener {
        fun onSegmentChanged(segmentType: SegmentType)
    }

    companion object {
        @JvmStatic
        fun getCurrentlySelectedSegment(segmentedControlViewComponent: SegmentedControlViewComponent) =
            segmentedControlViewComponent.currentlySelectedSegment

        /**
         * Does nothing when the LiveData holds null or the segment the view already shows, so a
         * value that came from a tap is not applied twice. Example: view on LEFT_SEGMENT, LiveData
         * RIGHT_SEGMENT sets the field to RIGHT_SEGMENT and calls selectRightSegment; any
         * non-RIGHT value selects left.
         */
        @JvmStatic
        fun setCurrentlySelectedSegment(
            segmentedControlViewComponent: SegmentedControlViewComponent,
            segmentTypeLiveData: MutableLiveData<SegmentType>
        ) {
            val currentlySelectedSegmentType = segmentTypeLiveData.value

            if (currentlySelectedSegmentType != null &&
                segmentedControlViewComponent.currentlySelectedSegment != currentlySelectedSegmentType) {
                segmentedControlViewComponent.currentlySelectedSegment = currentlySelectedSegmentType
                if (currentlySelectedSegmentType == SegmentType.RIGHT_SEGMENT) {
                    segmentedControlViewComponent.selectRightSegment()
                } else {
                    segmentedControlViewComponent.selectLeftSegment()
                }
            }
        }

        /**
         * Replaces any earlier listener with one that ignores the segment and only calls onChange,
         * so the new value has to be read from the view afterwards.
         */
        @JvmStatic
        fun setListeners(
            segmentedControlViewComponent: SegmentedControlViewComponent,
            attrChange: InverseBindingListener
        ) {
            segmentedControlViewComponent.setOnSegmentClickListener(object : OnSegmentChangeListener {
                override fun onSegmentChanged(segmentType: SegmentType) {
                    attrChange.onChange()
                }
            })
        }
    }
}
