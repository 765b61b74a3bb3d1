/*
 * Media controller that inflates its own control bar layout and, each time the controls are shown
 * in portrait, clears the control bar's padding first. In landscape the padding is left as the
 * layout or base controller sets it.
 */
package com.valberex.mancityapp.android.media.brightcove.view

import android.content.res.Configuration
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.view.BaseVideoView
import com.valberex.mancityapp.android.media.R as AppResources

class CityBrightcoveMediaController(root: BaseVideoView) :
    BrightcoveMediaController(root, AppResources.layout.city_media_controller) {

    private val controlBar: BrightcoveControlBar = brightcoveControlBar

    private fun applyPortraitPadding() {
        val orientation = controlBar.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            controlBar.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Padding is adjusted before super.show so the bar appears already laid out for the current
     * orientation.
     */
    override fun show() {
        applyPortraitPadding()
        super.show()
    }
}
