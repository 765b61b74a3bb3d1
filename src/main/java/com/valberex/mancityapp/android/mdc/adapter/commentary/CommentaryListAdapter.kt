/*
 * Picks a row layout for the commentary list: one header layout and six layouts grouped by
 * commentary type. getItemViewType returns -1 for a header, or the item's CommentaryType ordinal,
 * and createViewHolder turns that number back into a layout. -1 cannot clash with an ordinal,
 * since ordinals start at 0. Both methods use the same ordinals, so reordering the enum keeps them
 * in step.
 */
package com.valberex.mancityapp.android.mdc.adapter.commentary

import android.view.ViewGroup
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.CommentaryHeaderListItem
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem
import com.valberex.mancityapp.android.modelui.mdc.CommentaryType
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class CommentaryListAdapter : RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    companion object {

        /**
         * Example: a GOAL item yields GOAL.ordinal as its view type, which selects the goal layout
         * here. Several types share one layout, such as yellow and red cards.
         */
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return when (viewType) {
                -1 -> (RecyclerViewHolder(R.layout.component_match_day_commentator_header, parent))
                CommentaryType.YELLOW_CARD.ordinal,
                CommentaryType.RED_CARD.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_card_commentary,
                    parent
                ))
                CommentaryType.GOAL.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_goal_commentary, parent
                ))
                CommentaryType.SUBSTITUTION.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_substitution_commentary, parent
                ))
                // These nine event types share a single plain text layout.
                CommentaryType.SAVE.ordinal,
                CommentaryType.CORNER.ordinal,
                CommentaryType.OFFSIDE.ordinal,
                CommentaryType.FOUL.ordinal,
                CommentaryType.MISS.ordinal,
                CommentaryType.SIMPLE.ordinal,
                CommentaryType.HITPOST.ordinal,
                CommentaryType.PENALTY.ordinal,
                CommentaryType.STRIKE.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_simple_commentary,
                    parent
                ))
                CommentaryType.LINK.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_link_commentary, parent
                ))
                // All embedded media kinds share one layout.
                CommentaryType.IMAGE.ordinal,
                CommentaryType.GIF.ordinal,
                CommentaryType.INSTAGRAM.ordinal,
                CommentaryType.YOUTUBE.ordinal,
                CommentaryType.BRIGHTCOVE.ordinal -> (RecyclerViewHolder(
                    R.layout.item_list_media_commentary,
                    parent
                ))
                else -> {
                    // Any view type without a branch throws here, including a CommentaryType that
                    // is not listed above.
                    throw Exception(
                        "Wrong item type in ${Companion::class.java.canonicalName}, type: $viewType"
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // position must be a valid index into the current list.
        val item = getCurrentList()[position]

        // Only header and commentary items are allowed. Any other item type throws
        // IllegalStateException before a holder is created.
        return when (item) {
            is CommentaryHeaderListItem -> -1
            is CommentaryItem -> {
                item.type.ordinal
            }
            else -> throw IllegalStateException("Invalid item view type: ${item.javaClass.name}")
        }
    }
}
