/*
 * Binds a competition header row. After the base bind, a LiveScoresHeaderViewModel's dateString is
 * restyled and set on the header TextView; any other model gets only the base binding.
 */
package com.valberex.mancityapp.android.mdc.adapter.scores

import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel
import com.cyralin.ui.databinding.setSpannableText
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder
import com.cyralin.utils.StringUtil
import com.cyralin.utils.setRelativeSize
import com.cyralin.utils.toOrdinal

class ScoresCompetitionHeaderListViewHolder constructor(layoutId: Int, parent: ViewGroup) :
    RecyclerViewHolder(layoutId, parent) {

    override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
        super.bind(viewModel, clickListener)

        (getBoundViewModel() as? LiveScoresHeaderViewModel)?.let { headerItem ->
            val text = styleDateString(headerItem.dateString)

            // If the layout has no such TextView, findViewById gives null and the text is skipped.
            binding.root.findViewById<TextView>(R.id.tvCompetitionHeaderName)?.also { textView ->
                textView.setSpannableText(text)
            }
        }
    }

    /**
     * Needs at least two whitespace-separated words, or split[1] throws. An all-digit second word
     * becomes its ordinal, or "" if toOrdinal gives null; other words are kept. With split[0]
     * "Saturday" (8 chars) and a 3-char day, start = 8+1+3 = 12 and end = 10, so indices 10 to 12,
     * the last two characters of day, are drawn at 0.8 size. This assumes one separator character
     * between the first two words.
     */
    private fun styleDateString(date: String): SpannableString {
        val split = StringUtil.WHITESPACE.split(date)
        val day: String = if (TextUtils.isDigitsOnly(split[1])) split[1].toInt().toOrdinal() ?: "" else split[1]
        val dateString = SpannableString(date.replace(split[1], day))
        val start = (split[0].length) + 1 + day.length
        val end = start - 2
        dateString.setRelativeSize(end, start, 0.8f)
        return dateString
    }

}
