// Stand-in for Brightcove Player SDK's BrightcoveMediaController (not on Maven Central): holds a control bar
// for the video view and shows it; the layout is not inflated.
package com.brightcove.player.mediacontroller

import android.view.View
import com.brightcove.player.view.BaseVideoView

open class BrightcoveMediaController(root: BaseVideoView, layoutId: Int) {
    val brightcoveControlBar = BrightcoveControlBar(root.context)

    open fun show() {
        brightcoveControlBar.visibility = View.VISIBLE
    }

    // This stand-in registers no listeners, so there is nothing to remove.
    fun removeListeners() {
    }
}
