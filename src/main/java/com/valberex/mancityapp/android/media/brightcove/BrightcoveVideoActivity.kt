package com.valberex.mancityapp.android.media.brightcove

import android.os.Bundle
import android.view.ViewGroup
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.AnalyticsViewModel
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView

/**
 * Base of the screens that play Brightcove videos in one McVideoView. Subclasses inflate their
 * layout in bindLayout (or setupBinding), which runs in onCreate, and hand over the player view
 * there. Videos loaded through playerManager reach getVideoSourceListener, which by default plays
 * them in that view.
 */
abstract class BrightcoveVideoActivity : AnalyticsActivity() {

    internal var videoView: McVideoView? = null
    private var videoViewParent: ViewGroup? = null
    private var videoViewIndex = 0

    open val analyticsViewModel: AnalyticsViewModel get() = viewModel

    protected open fun bindLayout() = setupBinding()

    protected open fun setupBinding() {}

    internal fun attachPlayerView(view: McVideoView) {
        videoView = view
    }

    open fun getVideoId(): String = currentVideoId()

    open fun currentVideoId(): String = ""

    open fun getVideoSourceListener(): (Video) -> Unit = videoSetCallback()

    open fun videoSetCallback(): (Video) -> Unit = { video -> videoView?.setVideo(video) }

    fun playerManager() = VideoManager(this, getEventEmitter() ?: EventEmitterImpl(), getVideoSourceListener())

    fun getVideoView(): McVideoView? = videoView

    fun getEventEmitter(): EventEmitter? = videoView?.eventEmitter

    /**
     * Takes the player view out of its parent, so another owner (the playback service) can hold
     * it. Null when there is no player view.
     */
    internal fun releaseVideoView(): McVideoView? = videoView?.also { view ->
        (view.parent as? ViewGroup)?.let { parent ->
            videoViewParent = parent
            videoViewIndex = parent.indexOfChild(view)
            parent.removeView(view)
        }
    }

    /**
     * Puts a player view handed back where the released one was. Null does nothing.
     */
    internal fun restoreVideoView(view: McVideoView?) {
        view ?: return
        if (view.parent == null) videoViewParent?.addView(view, videoViewIndex)
        videoView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout()
    }
}
