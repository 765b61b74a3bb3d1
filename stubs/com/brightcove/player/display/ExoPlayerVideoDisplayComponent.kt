// Stand-in for Brightcove Player SDK's ExoPlayerVideoDisplayComponent (not on Maven Central): the view's
// current video is live when it has no duration (-1), as the Playback API gives it. Its ExoPlayer (the
// served library, made when first asked for) holds the view's current video as its item, unprepared:
// it loads and decodes nothing, the view keeps the playing state.
package com.brightcove.player.display

import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ExoPlayerVideoDisplayComponent(private val view: BaseVideoView) {
    private val player by lazy { ExoPlayer.Builder(view.context).build() }
    val exoPlayer: ExoPlayer?
        get() = view.currentVideo?.id?.let { id ->
            player.apply { if (currentMediaItem?.mediaId != id) setMediaItem(MediaItem.Builder().setMediaId(id).setUri(id).build()) }
        }
    val isLive: Boolean
        get() = (view.currentVideo?.properties?.get("duration") as? Number)?.toLong()?.let { it < 0 } ?: false
}
