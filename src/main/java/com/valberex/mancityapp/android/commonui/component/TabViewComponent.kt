/*
 * Text view used as a tab label, with sans-serif 16sp text and extra line spacing, that turns bold
 * while selected. The companion factories build tabs in code from a color selector resource, so
 * the text color follows the view's selected state through that color state list.
 */
package com.valberex.mancityapp.android.commonui.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valberex.mancityapp.android.commonui.R.color as ColorRes

class TabViewComponent : AppCompatTextView {
    constructor(
        context: Context,
        title: String,
        @androidx.annotation.ColorRes textColorSelector: Int
    ) : super(context) {
        typeface = sansSerifTypeface
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Adds 4 pixels to each line's height and keeps the spacing multiplier at 1.
        setLineSpacing(4f, 1f)
        text = title
        setTextColor(ContextCompat.getColorStateList(context, textColorSelector))
    }

    /**
     * The inflation constructor sets the typeface, size and spacing, but takes text and color only
     * from attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        typeface = sansSerifTypeface
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setLineSpacing(4f, 1f)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reapplies the base sans-serif face with a style, so any typeface set elsewhere is
        // replaced on every selection change.
        if (selected) {
            setTypeface(sansSerifTypeface, Typeface.BOLD)
        } else {
            setTypeface(sansSerifTypeface, Typeface.NORMAL)
        }
    }

    companion object {
        private val sansSerifTypeface: Typeface = Typeface.SANS_SERIF

        /**
         * Primary and secondary tabs differ only in the color selector resource they pass.
         */
        fun createPrimaryTab(context: Context, title: String) =
            TabViewComponent(context, title, ColorRes.primaryTabTextSelector)

        fun createSecondaryTab(context: Context, title: String) =
            TabViewComponent(context, title, ColorRes.secondaryTabTextSelector)

    }

}
