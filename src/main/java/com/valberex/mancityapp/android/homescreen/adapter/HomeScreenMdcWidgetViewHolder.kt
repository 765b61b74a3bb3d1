/*
 * Drives a home-screen tile that shows a thumbnail when the bound fixture has no live video id,
 * and a video player when it has one. Content is refreshed when the holder is attached or playback
 * is started. Playback is paused when the holder is detached or stopped, and the player is
 * released on recycle. The holder remembers the last loaded video and the id still loading, so a
 * repeated request for the same id reuses the video or waits instead of loading again.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.homescreen.IVideoViewHolder
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenMdcVideoBinding
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.brightcove.VideoManager
import com.valberex.mancityapp.android.media.brightcove.attachEventEmitter
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.loadImage
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenMdcWidgetViewHolder(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent), IVideoViewHolder {

    /**
     * Last video handed back by the video manager; it is reused when the same id is requested
     * again.
     */
    private var video: Video? = null
    /**
     * Id of the load in progress, or empty when none is pending; playVideo checks it so the same
     * id is not loaded twice at once.
     */
    private var loadingVideoId = ""

    private fun showImage(imageUrl: String) {
        // Returns without changing anything if the binding is not this tile's layout.
        val binding = binding as? ItemListHomescreenMdcVideoBinding ?: return
        binding.videoView.apply {
            // The player is stopped and cleared before it is hidden, so hidden video does not keep
            // playing behind the thumbnail.
            stopPlayback()
            clear()
            visibility = View.INVISIBLE
        }
        binding.thumbnail.apply {
            visibility = View.VISIBLE
            loadImage(
                binding.root.context,
                imageUrl,
                binding.root.context.getDrawableCompat(HomescreenLayouts.drawable.image_placeholder),
                false
            )
        }
    }

    private fun startVideoLoad(videoId: String, binding: ItemListHomescreenMdcVideoBinding) {
        val eventEmitter = binding.videoView.eventEmitter
        attachEventEmitter(eventEmitter)

        val videoManager = VideoManager(
            binding.root.context,
            EventEmitterImpl()
        ) { onVideoReady(binding, it) }
        // Set before the load starts so a repeat call for this id is seen as loading; onVideoReady
        // resets it to empty.
        loadingVideoId = videoId
        videoManager.load(videoId)
    }

    private fun onVideoReady(binding: ItemListHomescreenMdcVideoBinding, video: Video) {
        this.video = video
        binding.videoView.setVideo(video)
        loadingVideoId = ""
    }

    private fun playVideo(videoId: String) {
        val binding = binding as? ItemListHomescreenMdcVideoBinding ?: return
        val videoModel = video
        when {
            // Example: if video "a" is already loaded, asking for "a" just sets it on the player
            // again. If "a" is still loading, only a debug line is logged. Any other id starts a
            // new load.
            videoId == videoModel?.id -> binding.videoView.setVideo(videoModel!!)
            videoId == loadingVideoId -> McLog.logDebug("Video already loading, waiting for it to finish")
            else -> startVideoLoad(videoId, binding)
        }
    }

    private fun showVideoView() {
        val binding = binding as? ItemListHomescreenMdcVideoBinding ?: return
        binding.videoView.visibility = View.VISIBLE
        binding.thumbnail.visibility = View.INVISIBLE
    }

    private fun updateContent() {
        val viewModel = getBoundViewModel() as HomescreenMdcVideoViewModel
        val fixture = viewModel.fixtureItem
        // A null or empty liveVideoId means there is no live stream, so the tile falls back to the
        // view model's image.
        if (fixture.liveVideoId.isNullOrEmpty()) showImage(viewModel.imageUrl)
        else {
            showVideoView()
            playVideo(fixture.liveVideoId.toString())
        }
    }

    /**
     * Pauses without releasing, so startPlayback can later refresh and show the same player.
     */
    override fun stopPlayback() = (binding as ItemListHomescreenMdcVideoBinding).videoView.pause()

    override fun startPlayback() = updateContent()

    override fun onAttached() {
        super.onAttached()
        updateContent()
    }

    override fun onDetached() {
        super.onDetached()
        stopPlayback()
    }

    /**
     * Releases the player's resources when the holder is recycled; if the binding is not this
     * layout, only an error is logged.
     */
    override fun recycle() {
        super.recycle()
        (binding as? ItemListHomescreenMdcVideoBinding)?.videoView?.release() ?: McLog.logError("Tried to release empty binding object in HomeScreenMdcWidgetViewHolder!")
    }
}
