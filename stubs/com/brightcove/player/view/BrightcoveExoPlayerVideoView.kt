// Stand-in for Brightcove Player SDK's BrightcoveExoPlayerVideoView (not on Maven Central): the state-holding
// view of BaseVideoView with an ExoPlayer display that has no player.
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent

open class BrightcoveExoPlayerVideoView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    BaseVideoView(context, attributeSet, defStyle) {

    val videoDisplay = ExoPlayerVideoDisplayComponent(this)
}
