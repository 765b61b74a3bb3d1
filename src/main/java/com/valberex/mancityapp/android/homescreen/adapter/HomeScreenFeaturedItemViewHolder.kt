/*
 * Shows a featured article on the home screen either as an inline Brightcove video or as its
 * image. bind reads a video id from the article's extras. With an id, the holder reuses the video,
 * waits on it or fetches it through VideoManager; without one, it loads the article image with a
 * placeholder. currentVideo and loadingVideoId keep fetch state across rebinds; attaching or
 * startPlayback rebinds, detaching pauses and recycle releases the player.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.homescreen.IVideoViewHolder
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenFeaturedBinding
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.brightcove.VideoManager
import com.valberex.mancityapp.android.media.brightcove.setupEventEmitter
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.loadImage
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenFeaturedItemViewHolder(layoutId: Int, parent: ViewGroup) : RecyclerViewHolder(layoutId, parent), IVideoViewHolder {
    /**
     * Video last delivered for this holder; a rebind with the same id hands it back to the player
     * instead of fetching again.
     */
    private var currentVideo: Video? = null

    // Id of the video being fetched right now; empty when nothing is loading
    private var loadingVideoId = ""

    /**
     * Stops, clears and hides the player before revealing the image, so a reused holder that
     * played a video doesn't keep it running.
     */
    private fun showFallbackImage(imageUrl: String) {
        (binding as? ItemListHomescreenFeaturedBinding)?.let { binding ->
            binding.videoView.run {
                stopPlayback()
                clear()
                visibility = View.INVISIBLE
            }
            binding.image.apply {
                visibility = View.VISIBLE
                loadImage(
                    binding.card.context,
                    imageUrl,
                    binding.card.context.getDrawableCompat(HomescreenLayouts.drawable.featured_item_placeholder),
                    false
                )
            }
        }
    }

    private fun initialiseVideo(videoId: String, binding: ItemListHomescreenFeaturedBinding) {
        McLog.logDebug("HomeScreenFeaturedItemViewHolder; initialisingVideo $videoId")
        binding.videoView.run {
            setupEventEmitter(eventEmitter)
        }
        // Fires when the fetch completes: stores the video, gives it to the player and clears
        // loadingVideoId so the next bind sees it as loaded.
        val videoManager = VideoManager(binding.card.context, EventEmitterImpl()) {
            currentVideo = it
            binding.videoView.setVideo(it)
            loadingVideoId = ""
        }
        // Set before loadVideo so that a callback arriving inside the call still clears it last.
        loadingVideoId = videoId
        videoManager.loadVideo(videoId)
    }

    private fun bind() {
        val model = getBoundViewModel() as ArticleItemViewModel
        // Only a String under this key selects video mode; a missing key or null value gives the
        // image path.
        val videoId = model.articleExtras["article_extra_video_id"] as String?
        if (videoId != null) {
            playOrLoadVideo(videoId)
            showVideo()
        } else {
            showFallbackImage(model.imageUrl)
        }
    }

    private fun playOrLoadVideo(videoId: String) {
        val binding = this.binding as? ItemListHomescreenFeaturedBinding ?: return

        // Three cases: an id equal to the loaded video reattaches it, an id equal to the one in
        // flight only logs, and anything else starts a fresh fetch.
        if (videoId == currentVideo?.id) {
            McLog.logDebug("HomeScreenFeaturedItemViewHolder; Video already loaded resuming playback")
            binding.videoView.setVideo(currentVideo!!)
        } else if (videoId == loadingVideoId) {
            McLog.logDebug("Video already loading, waiting for it to finish")
        } else {
            initialiseVideo(videoId, binding)
        }
    }

    private fun showVideo() {
        (binding as? ItemListHomescreenFeaturedBinding)?.let { binding ->
            binding.videoView.visibility = View.VISIBLE
            binding.image.visibility = View.INVISIBLE
        }
    }

    override fun stopPlayback() {
        (binding as ItemListHomescreenFeaturedBinding).videoView.pause()
    }

    override fun startPlayback() {
        bind()
    }

    override fun onAttached() {
        super.onAttached()
        bind()
    }

    override fun onDetached() {
        super.onDetached()
        stopPlayback()
    }

    override fun recycle() {
        super.recycle()
        (binding as? ItemListHomescreenFeaturedBinding)?.videoView?.release()
            ?: McLog.logError("Tried to release empty binding object in HomeScreenMdcWidgetViewHolder!")
    }
}
