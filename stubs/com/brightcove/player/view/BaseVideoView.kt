// Stand-in for Brightcove Player SDK's BaseVideoView (not on Maven Central): a plain FrameLayout that
// holds the player state (video list, playing flag, playhead, full screen, controller, captions flag)
// and emits the player's events; it decodes and shows no video. As in the SDK, start and pause are
// requests (play, pause) that the view itself answers with didPlay and didPause; a video with a
// duration (ms) completes once it has played that long, a live one (duration -1) never does.
package com.brightcove.player.view

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video

open class BaseVideoView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attributeSet, defStyle) {

    private val videos = mutableListOf<Video>()
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var mediaController: MediaController? = null
    private val handler = Handler(Looper.getMainLooper())
    private val play = Runnable { play() }
    private val complete = Runnable { complete() }
    private var playhead = 0L
    private var playingSince = 0L

    val eventEmitter: EventEmitter = EventEmitterImpl()
    val stillView = ImageView(context)
    val closedCaptioningView = View(context)
    val closedCaptioningController = ClosedCaptioningController()
    var brightcoveMediaController: BrightcoveMediaController? = null
        private set
    var isPlaying = false
        private set
    var isFullScreen = false
        private set
    val currentVideo: Video? get() = videos.firstOrNull()

    init {
        // The player answers play requests once it has the video ready (here: on the next loop).
        eventEmitter.on(EventType.PLAY) { if (currentVideo != null && !isPlaying) handler.post(play) }
        eventEmitter.on(EventType.PAUSE) { halt(); eventEmitter.emit(EventType.DID_PAUSE, properties()) }
        eventEmitter.on(EventType.ENTER_FULL_SCREEN) { isFullScreen = true }
        eventEmitter.on(EventType.EXIT_FULL_SCREEN) { isFullScreen = false }
    }

    fun setMediaController(controller: MediaController?) {
        mediaController = controller
        setMediaController(null as BrightcoveMediaController?)
    }

    fun setMediaController(controller: BrightcoveMediaController?) {
        brightcoveMediaController?.let { removeView(it.brightcoveControlBar) }
        brightcoveMediaController = controller
        controller?.brightcoveControlBar?.takeIf { it.parent == null }?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)) }
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun add(video: Video) {
        videos.add(video)
    }

    fun clear() {
        halt()
        videos.clear()
        playhead = 0
    }

    fun start() {
        if (currentVideo != null && !isPlaying) eventEmitter.emit(EventType.PLAY, properties())
    }

    fun pause() {
        if (isPlaying || handler.hasCallbacks(play)) eventEmitter.emit(EventType.PAUSE, properties())
    }

    fun stopPlayback() {
        halt()
        playhead = 0
    }

    fun release() {
        clear()
    }

    fun resetMetaData() {
        stillView.setImageDrawable(null)
    }

    /** Where the playhead is, in ms. */
    fun getCurrentPosition(): Long = playhead + if (isPlaying) SystemClock.uptimeMillis() - playingSince else 0

    private fun duration(): Long? = (currentVideo?.properties?.get("duration") as? Number)?.toLong()

    private fun play() {
        val duration = duration()
        if (duration != null && playhead >= duration) playhead = 0
        isPlaying = true
        playingSince = SystemClock.uptimeMillis()
        eventEmitter.emit(EventType.DID_PLAY, properties())
        if (duration != null && duration >= 0) handler.postDelayed(complete, duration - playhead)
    }

    private fun halt() {
        handler.removeCallbacks(play)
        handler.removeCallbacks(complete)
        playhead = getCurrentPosition()
        isPlaying = false
    }

    private fun complete() {
        halt()
        playhead = duration() ?: playhead
        eventEmitter.emit(EventType.COMPLETED, properties())
        completionListener?.onCompletion(null)
    }

    private fun properties(): Map<String, Any> = listOfNotNull(
        currentVideo?.let { "video" to it },
        "playheadPosition" to getCurrentPosition(),
        duration()?.let { "duration" to it },
    ).toMap()

    class ClosedCaptioningController {
        private var enabled = false

        fun isCaptioningEnabled() = enabled

        fun saveClosedCaptioningState(enabled: Boolean) {
            this.enabled = enabled
        }
    }
}
