// Stand-in for Brightcove Player SDK's ExoPlayerVideoDisplayComponent (not on Maven Central): no player is made.
package com.brightcove.player.display

import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerVideoDisplayComponent {
    val exoPlayer: ExoPlayer? = null
    val isLive: Boolean = false
}
