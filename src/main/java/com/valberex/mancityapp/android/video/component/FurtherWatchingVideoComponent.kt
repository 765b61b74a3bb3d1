/*
 * Shows a list of videos as tappable rows inside its own inflated layout, and passes each tapped
 * video to one registered listener as an ArticleItem. setItems adds the rows to the inner
 * container, and releasePlayers walks that same container's children. The listener is read only
 * when a row is tapped, so it can be set before or after setItems.
 */
package com.valberex.mancityapp.android.video.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import androidx.core.view.children

import com.valberex.mancityapp.android.modelui.article.ArticleItem
import com.valberex.mancityapp.android.video.databinding.ComponentFurtherWatchingBinding
import com.valberex.mancityapp.android.video.databinding.FurtherWatchingItemBinding
import com.valberex.mancityapp.android.video.model.VideoItem

class FurtherWatchingVideoComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val layoutInflater = LayoutInflater.from(context)

    private val binding = ComponentFurtherWatchingBinding.inflate(layoutInflater, this, true)

    /**
     * Holds at most one listener; each call to setOnItemClickListener replaces the one before.
     */
    private var listener: ItemClickListener? = null

    // Releases the player bound to each video item in the container.
    fun releasePlayers(): Unit = with(binding) {
        // A child with no data binding gives null here, and the safe calls skip it.
        for (child in this.componentFurtherWatchingVideoContainer.children) {
            (DataBindingUtil.getBinding<FurtherWatchingItemBinding>(child))
                ?.playerController
                ?.release()
        }
    }

    /**
     * Rows are added after any existing ones and none are removed, so two calls with a 3-item list
     * leave 6 rows.
     */
    fun setItems(videos: List<VideoItem>) {
        for (item in videos) {
            // The row is inflated unattached, with this view as the parent for its layout params,
            // and is then added to the inner container.
            val itemBinding = FurtherWatchingItemBinding.inflate(layoutInflater, this, false).apply {
                this.setVideo(item)
                this.root.setOnClickListener {
                    // If no listener has been set, the tap does nothing.
                    listener?.onItemClick(item.toArticleItem())
                }
            }
            binding.componentFurtherWatchingVideoContainer.addView(itemBinding.root)
        }
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClick(item: ArticleItem)
    }
}
