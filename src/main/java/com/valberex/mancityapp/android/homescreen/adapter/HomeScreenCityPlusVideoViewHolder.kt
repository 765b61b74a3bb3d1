/*
 * Shows a home-screen City+ item either as a playing video or as a fallback image, depending on
 * the bound view model. Attaching or startPlayback runs bind, which picks the path. On the video
 * path the holder reuses a Video it already has, waits on one still loading, or asks a new
 * VideoManager to fetch it. currentVideo and loadingVideoId carry that state between binds;
 * detaching pauses the player and recycle releases it.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.homescreen.IVideoViewHolder
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenCityPlusVideoBinding
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.brightcove.VideoManager
import com.valberex.mancityapp.android.media.brightcove.setupEventEmitter
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.loadImage
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenCityPlusVideoViewHolder(layoutId: Int, parent: ViewGroup) : RecyclerViewHolder(layoutId, parent), IVideoViewHolder {
    /**
     * Last video delivered by VideoManager, kept so that rebinding to the same id reattaches it
     * without another fetch.
     */
    private var currentVideo: Video? = null

    // Id of the video being fetched right now; empty when nothing is loading
    private var loadingVideoId = ""

    /**
     * Stops, clears and hides the player before showing the thumbnail, so no video keeps running
     * behind the image; does nothing if the binding is of another type.
     */
    private fun showFallbackImage(imageUrl: String) {
        (binding as? ItemListHomescreenCityPlusVideoBinding)?.let { binding ->
            binding.videoView.run {
                stopPlayback()
                clear()
                visibility = View.INVISIBLE
            }
            binding.thumbnail.apply {
                visibility = View.VISIBLE
                val placeholder = binding.container.context.getDrawableCompat(HomescreenLayouts.drawable.city_plus_video_placeholder)
                loadImage(binding.container.context, imageUrl, placeholder, false)
            }
        }
    }

    private fun initialiseVideo(videoId: String, binding: ItemListHomescreenCityPlusVideoBinding) {
        binding.videoView.run {
            setupEventEmitter(eventEmitter)
        }
        // Runs when the video arrives: it stores the video for reuse, hands it to the player and
        // clears the loading marker, so a later bind with the same id takes the reuse path.
        val videoManager = VideoManager(binding.container.context, EventEmitterImpl()) {
            currentVideo = it
            binding.videoView.setVideo(it)
            loadingVideoId = ""
        }
        // Set before loadVideo is called, so a callback that completes during the call still
        // leaves the marker cleared.
        loadingVideoId = videoId
        videoManager.loadVideo(videoId)
    }

    private fun bind() {
        val model = getBoundViewModel() as HomescreenCityPlusVideoViewModel
        // An empty Brightcove id or showPadlockIcon set sends the item to the fallback image; only
        // a non-empty id with no padlock reaches the player.
        if (model.brightcoveVideoId.isEmpty() || model.showPadlockIcon) {
            showFallbackImage(model.fallbackImageUrl)
        } else {
            playOrLoadVideo(model.brightcoveVideoId)
        }
    }

    private fun playOrLoadVideo(videoId: String) {
        val binding = this.binding as? ItemListHomescreenCityPlusVideoBinding ?: return
        showVideo()
        if (videoId == currentVideo?.id) {
            binding.videoView.setVideo(currentVideo!!)
        } else if (videoId == loadingVideoId) {
            McLog.logDebug("Video already loading, waiting for it to finish")
        } else {
            initialiseVideo(videoId, binding)
        }
    }

    private fun showVideo() {
        (binding as? ItemListHomescreenCityPlusVideoBinding)?.let { binding ->
            binding.videoView.visibility = View.VISIBLE
            binding.thumbnail.visibility = View.INVISIBLE
        }
    }

    override fun stopPlayback() {
        (binding as ItemListHomescreenCityPlusVideoBinding).videoView.pause()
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
        (binding as? ItemListHomescreenCityPlusVideoBinding)?.videoView?.release()
            ?: McLog.logError("Tried to release empty binding object in CityPlusVideoViewHolder!")
    }
}
