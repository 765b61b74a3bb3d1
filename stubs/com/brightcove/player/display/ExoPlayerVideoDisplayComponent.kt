// Stand-in for Brightcove Player SDK's ExoPlayerVideoDisplayComponent (not on Maven Central): no player
// is made; the view's current video is live when it has no duration (-1), as the Playback API gives it.
package com.brightcove.player.display

import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerVideoDisplayComponent(private val view: BaseVideoView) {
    val exoPlayer: ExoPlayer? = null
    val isLive: Boolean
        get() = (view.currentVideo?.properties?.get("duration") as? Number)?.toLong()?.let { it < 0 } ?: false
}
