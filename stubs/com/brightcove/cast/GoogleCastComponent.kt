// Stand-in for the Brightcove cast plugin's GoogleCastComponent (not on Maven Central): no casting,
// no media route button.
package com.brightcove.cast

import android.content.Context
import android.view.Menu
import com.brightcove.player.event.EventEmitter

class GoogleCastComponent private constructor() {

    class Builder(eventEmitter: EventEmitter, context: Context) {
        fun setAutoPlay(autoPlay: Boolean) = this
        fun setEnableCustomData(enableCustomData: Boolean) = this
        fun build() = GoogleCastComponent()
    }

    companion object {
        @JvmStatic
        fun setUpMediaRouteButton(context: Context, menu: Menu) {
        }
    }
}
