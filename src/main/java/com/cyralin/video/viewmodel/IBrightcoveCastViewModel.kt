package com.cyralin.video.viewmodel

import androidx.lifecycle.LiveData
import com.brightcove.player.model.Video
import com.cyralin.base.analytics.AnalyticsViewModel

/**
 * Video Cast View Model interface
 */
abstract class IBrightcoveCastViewModel : AnalyticsViewModel() {

    /**
     * Declared as var, so implementations must allow the video to be reassigned.
     */
    abstract var video: Video?

    abstract val castState: LiveData<Boolean>
    abstract val castTitle: String
    abstract val castSubtitle: String

}
