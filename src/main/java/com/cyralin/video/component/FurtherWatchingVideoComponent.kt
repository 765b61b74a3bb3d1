/*
 * Shows a vertical list of further-watching video items, each inflated from its own binding and
 * bound to an article item view model. A premium flag switches the component's background colour
 * and the item backgrounds. Set the flag before calling setItems so new items get the premium
 * drawable; setting it afterwards restyles existing items through their background view instead. A
 * tap on any item is passed to the optional listener with that item's model.
 */
package com.cyralin.video.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.BindingMethods
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.video.databinding.ComponentFurtherWatchingVideoBinding
import com.cyralin.video.databinding.ItemFurtherWatchingVideoBinding

@BindingMethods
class FurtherWatchingVideoComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {


    interface IOnFurtherWatchingItemClickListener {
        fun onItemClick(videoItem: ArticleItemViewModel)
    }

    /**
     * When no listener is set, item taps are ignored.
     */
    var onItemClickListener: IOnFurtherWatchingItemClickListener? = null

    private val layoutInflater = LayoutInflater.from(context)

    private val binding = ComponentFurtherWatchingVideoBinding.inflate(layoutInflater, this, true)

    var hasPremiumContent = false
        set(value) {
            // Setting true restyles only items already in the container. Setting false resets only
            // the component colour and leaves item backgrounds unchanged.
            if (value) {
                binding.watchingRoot.setBackgroundColor(
                    context.getColor(com.cyralin.video.R.color.further_watching_premium_background)
                )
                field = value
                // Each item root is a ConstraintLayout; restyle its background view for premium content
                binding.watchingContainer.children.forEach { view ->
                    (view as ConstraintLayout).children.forEach { view ->
                        if (view.id == com.cyralin.video.R.id.further_watching_item_background) {
                            // If any child is not a ConstraintLayout, the cast above throws
                            // ClassCastException before this runs.
                            view.background =
                                context.getDrawableCompat(com.cyralin.video.R.drawable.further_watching_premium_item_background)
                        }
                    }
                }
            } else {
                field = value
                binding.watchingRoot.setBackgroundColor(
                    context.getColor(com.cyralin.video.R.color.further_watching_background)
                )
            }
        }

    fun setItems(videos: List<ArticleItemViewModel>) {
        // Clearing first means repeated calls replace the list instead of adding to it.
        binding.watchingContainer.removeAllViews()
        videos.forEach { videoItem ->

            with(ItemFurtherWatchingVideoBinding.inflate(layoutInflater, this, false)) {
                setViewModel(videoItem)
                if (hasPremiumContent) {
                    // The premium item drawable is applied only if hasPremiumContent was already
                    // true when this call ran.
                    itemFurtherWatchingVideoBackground.background =
                        context.getDrawableCompat(com.cyralin.video.R.drawable.further_watching_premium_video_background)
                }
                root.setOnClickListener {
                    onItemClicked(
                        videoItem,
                        it
                    )
                }

                // Each item is inflated with this view as parent for its layout params but left
                // unattached, so it is added to the inner container here.
                binding.watchingContainer.addView(root)
                // Posting defers the date update until the root is attached and the message queue
                // reaches it.
                root.post {
                    updateDateVisibility(this, videoItem)
                }
            }
        }
    }

    private fun onItemClicked(videoItem: ArticleItemViewModel, view: View) {
        onItemClickListener?.onItemClick(videoItem)
    }

    private fun updateDateVisibility(
        binding: ItemFurtherWatchingVideoBinding,
        videoItem: ArticleItemViewModel
    ) {
        // Visibility comes directly from the item model; false hides the date with GONE.
        binding.publishedDate.isVisible = videoItem.isPublicationDateVisible
    }
}
