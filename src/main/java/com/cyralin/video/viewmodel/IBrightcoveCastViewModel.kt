package com.cyralin.video.viewmodel

import androidx.lifecycle.LiveData
import com.brightcove.player.model.Video
import com.cyralin.base.analytics.AnalyticsViewModel

/**
 * Video Cast View Model interface
 */
abstract class IBrightcoveCastViewModel : AnalyticsViewModel() {

    /**
     * Has a setter too, so implementations must allow the video to be reassigned.
     */
    abstract fun getVideo(): Video?
    abstract fun setVideo(video: Video?)

    abstract fun getCastState(): LiveData<Boolean>
    abstract fun getCastTitle(): String?
    abstract fun getCastSubtitle(): String?

    var isPausedByCast: Boolean = false

}
