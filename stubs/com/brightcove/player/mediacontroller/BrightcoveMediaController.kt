// Stand-in for Brightcove Player SDK's BrightcoveMediaController (not on Maven Central): inflates the
// controller layout into its control bar, which the video view shows over the video; the layout's
// play and full_screen buttons, as in the SDK, ask the view to play or pause and to enter or exit full
// screen.
package com.brightcove.player.mediacontroller

import android.view.LayoutInflater
import android.view.View
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

open class BrightcoveMediaController(root: BaseVideoView, layoutId: Int) {
    val brightcoveControlBar = BrightcoveControlBar(root.context)

    init {
        LayoutInflater.from(root.context).inflate(layoutId, brightcoveControlBar, true)
        button(root, "play")?.setOnClickListener { if (root.isPlaying) root.pause() else root.start() }
        button(root, "full_screen")?.setOnClickListener {
            root.eventEmitter.emit(if (root.isFullScreen) EventType.EXIT_FULL_SCREEN else EventType.ENTER_FULL_SCREEN)
        }
    }

    /** The SDK's ids, which the app's layout uses; here they are the app's own. */
    private fun button(root: BaseVideoView, name: String): View? =
        brightcoveControlBar.findViewById(root.resources.getIdentifier(name, "id", root.context.packageName))

    open fun show() {
        brightcoveControlBar.visibility = View.VISIBLE
    }

    // The buttons' listeners go with the control bar.
    fun removeListeners() {
    }
}
