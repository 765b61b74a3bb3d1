/*
 * Builds a tab label whose color comes from a color state list and whose font switches between a
 * regular and a selected typeface whenever its selected state is set. create uses the shared tab
 * color selector, and createWithColor falls back to that selector when given null.
 */
package com.cyralin.ui.component

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cyralin.common.ui.R as CommonUiResourceIds

class TabViewComponent(
        context: Context,
        title: String,
        @ColorRes textColorSelector: Int
) : AppCompatTextView(context) {

    init {
        typeface = loadTypeface(regularFontRes)
        // Size is in scaled pixels, so it follows the user's font scale; the 4 added to the line
        // spacing is in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setLineSpacing(4f, 1f)
        text = title
        setTextColor(ContextCompat.getColorStateList(context, textColorSelector))
    }

    private fun loadTypeface(@FontRes fontRes: Int) =
            ResourcesCompat.getFont(context, fontRes)

    /**
     * Reloads the typeface on every call, even when the selected state has not changed.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        typeface = loadTypeface(if (isSelected) selectedFontRes else regularFontRes)
    }

    companion object {

        @FontRes
        private val regularFontRes = CommonUiResourceIds.font.tab_font_regular
        @FontRes
        private val selectedFontRes = CommonUiResourceIds.font.tab_font_selected

        fun create(context: Context, title: String): TabViewComponent =
                TabViewComponent(context, title, CommonUiResourceIds.color.tab_text_color_selector)

        fun createWithColor(
                context: Context,
                title: String,
                @ColorRes textColorSelector: Int?
        ): TabViewComponent =
                TabViewComponent(context, title, textColorSelector ?: CommonUiResourceIds.color.tab_text_color_selector)
    }
}
