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

        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // View types are CommentaryType ordinals, and -1 marks the header. Ordinals are never
            // negative, so the header cannot collide with an item type.
            return when (viewType) {
                -1 -> (RecyclerViewHolder(R.layout.commentary_header_item, parent))
                CommentaryType.YELLOW_CARD.ordinal,
                CommentaryType.RED_CARD.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_card_item,
                    parent
                ))
                CommentaryType.GOAL.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_goal_item, parent
                ))
                CommentaryType.SUBSTITUTION.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_substitution_item, parent
                ))
                CommentaryType.SAVE.ordinal,
                CommentaryType.CORNER.ordinal,
                CommentaryType.OFFSIDE.ordinal,
                CommentaryType.FOUL.ordinal,
                CommentaryType.MISS.ordinal,
                CommentaryType.SIMPLE.ordinal,
                CommentaryType.HITPOST.ordinal,
                CommentaryType.PENALTY.ordinal,
                CommentaryType.STRIKE.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_simple_item,
                    parent
                ))
                CommentaryType.LINK.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_link_item, parent
                ))
                CommentaryType.IMAGE.ordinal,
                CommentaryType.GIF.ordinal,
                CommentaryType.INSTAGRAM.ordinal,
                CommentaryType.YOUTUBE.ordinal,
                CommentaryType.BRIGHTCOVE.ordinal -> (RecyclerViewHolder(
                    R.layout.commentary_media_item,
                    parent
                ))
                else -> {
                    // Any CommentaryType without a branch above ends up here and crashes when its
                    // first row is created, so a new enum value needs a layout mapping.
                    throw Exception(
                        "Wrong item type in ${Companion::class.java.canonicalName}, type: $viewType"
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]

        // The value returned here must match a branch in createViewHolder. Items other than
        // headers and CommentaryItem throw at once.
        return when (item) {
            is CommentaryHeaderListItem -> -1
            is CommentaryItem -> {
                item.type.ordinal
            }
            else -> throw IllegalStateException("Invalid item view type: ${item.javaClass.name}")
        }
    }
}
