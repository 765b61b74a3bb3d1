/*
 * Brightcove ExoPlayer video view with a block flag that stops it from starting playback. When
 * blocked, the media controller is detached and start requests are only logged. Unblocking or
 * finishing inflation reattaches the controller from getCustomMediaController, which subclasses
 * override. setVideo replaces the loaded content and starts it, and playVideo also restarts after
 * completion. In portrait, the measured height is forced from the width.
 */
package com.valberex.mancityapp.android.media.brightcove.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.valberex.mancityapp.android.log.McLog

open class McBaseVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BrightcoveExoPlayerVideoView(context, attributeSet, defStyle) {

    /**
     * It is always null, so the base class attaches no controller unless a subclass overrides
     * getCustomMediaController.
     */
    private val customController: BrightcoveMediaController? = null

    private var playerBlocked = false

    init {
        // The still image is stretched to fill the view regardless of its aspect ratio.
        stillView.scaleType = ImageView.ScaleType.FIT_XY
    }

    fun setBlockPlayer(shouldBlockPlayer: Boolean) {
        playerBlocked = shouldBlockPlayer
        if (shouldBlockPlayer) {
            setMediaController(null as MediaController?)
        } else {
            setMediaController(getCustomMediaController())
        }
    }

    open fun getCustomMediaController(): BrightcoveMediaController? = customController

    /**
     * Playback is stopped and the list cleared before adding, so the view holds only this video.
     */
    open fun setVideo(video: Video) {
        stopPlayback()
        clear()
        add(video)
        startPlaybackIfAllowed()
    }

    /**
     * Sets the video and starts the playback unless the player is blocked.
     * Playback is started again on completion under the same condition.
     *
     * @param video Video to play
     */
    fun playVideo(video: Video) {
        setOnCompletionListener { startPlaybackIfAllowed() }
        setVideo(video)
    }

    /**
     * Unlike stopAndClear, this also detaches the controller's listeners and resets metadata.
     */
    fun releaseVideo() {
        stopPlayback()
        brightcoveMediaController?.removeListeners()
        clear()
        resetMetaData()
    }

    open fun stopAndClear() {
        stopPlayback()
        clear()
    }

    fun getExoPlayer(): ExoPlayer? {
        val videoDisplay = videoDisplay
        // Returns null when the display component is not the ExoPlayer one.
        return if (videoDisplay is ExoPlayerVideoDisplayComponent) {
            videoDisplay.exoPlayer
        } else {
            null
        }
    }

    fun startPlaybackIfAllowed() {
        if (!playerBlocked) {
            start()
        } else {
            McLog.instance.logDebug("Video cannot be played - player is blocked")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setMediaController(getCustomMediaController())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val orientation = resources.configuration.orientation
        // For example, a width of 1080 gives a height of 1080 / 1.78 = 606.74, truncated to 606,
        // with both specs EXACTLY. In landscape the specs pass through unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (width / VIDEO_VIEW_MMA_RATE).toInt(),
                View.MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private companion object {
        const val VIDEO_VIEW_MMA_RATE = 1.78
    }
}
