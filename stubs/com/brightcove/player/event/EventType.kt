// Stand-in for Brightcove Player SDK's EventType names (not on Maven Central).
package com.brightcove.player.event

object EventType {
    const val PLAY = "play"
    const val DID_PLAY = "didPlay"
    const val PAUSE = "pause"
    const val DID_PAUSE = "didPause"
    const val COMPLETED = "completed"
    const val ENTER_FULL_SCREEN = "enterFullScreen"
    const val EXIT_FULL_SCREEN = "exitFullScreen"
    const val SET_VIDEO_STILL = "setVideoStill"
}
