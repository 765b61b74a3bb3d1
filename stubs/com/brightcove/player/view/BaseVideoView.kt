// Stand-in for Brightcove Player SDK's BaseVideoView (not on Maven Central): a plain FrameLayout that
// holds the player state (video list, playing flag, controller, captions flag); it decodes and shows no video.
package com.brightcove.player.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video

open class BaseVideoView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attributeSet, defStyle) {

    private val videos = mutableListOf<Video>()
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var mediaController: MediaController? = null

    val eventEmitter: EventEmitter = EventEmitterImpl()
    val stillView = ImageView(context)
    val closedCaptioningView = View(context)
    val closedCaptioningController = ClosedCaptioningController()
    var brightcoveMediaController: BrightcoveMediaController? = null
        private set
    var isPlaying = false
        private set
    val isFullScreen = false
    val currentVideo: Video? get() = videos.firstOrNull()

    fun setMediaController(controller: MediaController?) {
        mediaController = controller
        brightcoveMediaController = null
    }

    fun setMediaController(controller: BrightcoveMediaController?) {
        brightcoveMediaController = controller
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun add(video: Video) {
        videos.add(video)
    }

    fun clear() {
        videos.clear()
    }

    fun start() {
        isPlaying = currentVideo != null
    }

    fun pause() {
        isPlaying = false
    }

    fun stopPlayback() {
        isPlaying = false
    }

    fun release() {
        isPlaying = false
        videos.clear()
    }

    fun resetMetaData() {
        stillView.setImageDrawable(null)
    }

    class ClosedCaptioningController {
        private var enabled = false

        fun isCaptioningEnabled() = enabled

        fun saveClosedCaptioningState(enabled: Boolean) {
            this.enabled = enabled
        }
    }
}
