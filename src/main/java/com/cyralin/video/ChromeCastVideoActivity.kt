/*
 * Adds Google Cast handling on top of BrightcoveVideoActivity. In onCreate, when cast is
 * available, it builds a GoogleCastComponent and registers emitter listeners. These listeners
 * track the cast session, send play and pause tracking calls, and replace remote video stills.
 * Every video source found is decorated with cast text, then either sent to the cast session,
 * shown only as a still, or passed to normal local playback. observeBlockPlayer links the view
 * model's cast state to blocking, pausing and reloading the local player.
 */
package com.cyralin.video

import android.net.Uri
import android.os.Bundle
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.PlaybackLocation
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.isCastAvailable
import com.valberex.mancityapp.android.media.brightcove.BrightcoveVideoActivity
import com.valberex.mancityapp.android.media.brightcove.emitNewSource
import com.valberex.mancityapp.android.media.brightcove.emitVideoStill
import com.valberex.mancityapp.android.media.brightcove.shouldTrack
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import com.cyralin.ui.util.DialogUtil
import com.cyralin.video.viewmodel.IBrightcoveCastViewModel
import java.net.URI

abstract class ChromeCastVideoActivity : BrightcoveVideoActivity() {
    abstract val castViewModel: IBrightcoveCastViewModel
    private var castComponent: GoogleCastComponent? = null
    protected var castAvailable: Boolean = false
        private set
    /**
     * Only the castSessionStarted and castSessionEnded listeners change this. Subclasses read it
     * in onPause.
     */
    protected var castSessionActive: Boolean = false
        private set

    private val videoSourceHandler: (Video) -> Unit = { video ->
        McLog.instance.logDebug("Video source with name ${video.name} has been found")
        when (video.projectionFormat) {
            // Equirectangular videos are never played. They are cleared and a message dialog is
            // shown instead.
            Video.ProjectionFormat.EQUIRECTANGULAR -> handleEquirectangularVideo(video)
            else -> {
                // The cast subtitle goes into the name property, and the cast title, parsed as a
                // Uri, goes into stillImageUri. A null value leaves its property unchanged.
                castViewModel.getCastSubtitle()?.let { video.properties["name"] = it }
                castViewModel.getCastTitle()?.let {
                    video.properties["stillImageUri"] = Uri.parse(it)
                }
                castViewModel.setVideo(video)
                // The video takes one of three routes. With a live session, it is sent to the cast
                // device. With cast state true but no session, only the still is shown. Otherwise,
                // local playback gets the video.
                if (castSessionActive) {
                    emitNewSource2(video)
                } else {
                    if (castViewModel.getCastState().value == true) getEventEmitter()?.emitVideoStill(
                        "${video.stillImageUri}"
                    ) else videoSetCallback().invoke(video)
                }
            }
        }
    }

    override fun getVideoSourceListener() = videoSourceHandler

    open fun observeBlockPlayer(videoView: McVideoView) {
        castViewModel.getCastState().observe(this) { b ->
            videoView.setBlockPlayer(b)
            // When blocking ends, the stored video is loaded back into the view. When blocking
            // starts while the view is playing, playback pauses and isPausedByCast is set.
            if (!b) castViewModel.getVideo()?.let { videoView.setVideo(it) }
            else if (videoView.isPlaying) {
                castViewModel.isPausedByCast = true
                videoView.pause()
            }
            invalidateOptionsMenu()
        }
    }

    private fun handleEquirectangularVideo(video: Video) {
        getEventEmitter()?.emitVideoStill("${video.stillImageUri}")
        // Clearing the stored video keeps observeBlockPlayer from loading it back into the view
        // later.
        castViewModel.setVideo(null)
        getVideoView()?.stopAndClear()
        DialogUtil.showMessageDialog(this, R.string.equirectangular_video_message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an event emitter, no cast setup runs and castAvailable stays false.
        getEventEmitter()?.let { setupCastComponent(it) }
    }

    override fun onResume() {
        super.onResume()
        getEventEmitter()?.emitVideoStill(castViewModel.getCastTitle())
    }

    private fun setupCastComponent(eventEmitter: EventEmitter) {
        castAvailable = (this).isCastAvailable()
        // When cast is unavailable, no listeners are registered, so castSessionActive is never set
        // to true.
        if (!castAvailable) return
        castComponent = GoogleCastComponent.Builder(eventEmitter, this)
            .setAutoPlay(true)
            .setEnableCustomData(false)
            .build()
        eventEmitter.on("castSessionStarted") {
            McLog.instance.logDebug("Cast Session Started")
            castSessionActive = true
            castViewModel.trackCastButton()
        }
        eventEmitter.on("castSessionEnded") {
            McLog.instance.logDebug("Cast Session Ended")
            castSessionActive = false
        }
        eventEmitter.on(EventType.DID_PLAY) {
            if (it.shouldTrack()) {
                castViewModel.trackVideo("play", getVideoId(), "brightcove")
            }
        }
        eventEmitter.on(EventType.DID_PAUSE) {
            if (it.shouldTrack()) {
                castViewModel.trackVideo("pause", getVideoId(), "brightcove")
            }
        }
        eventEmitter.on(EventType.SET_VIDEO_STILL) {
            // For remote playback, the still is replaced with the cast title as a URI. URI.create
            // throws IllegalArgumentException if that string is malformed.
            if (it.properties["playbackLocation"] == PlaybackLocation.REMOTE) {
                val s = castViewModel.getCastTitle()
                if (s != null) {
                    it.properties["video_still"] = URI.create(s)
                }
            }
        }
    }

    private fun emitNewSource2(video: Video) {
        getEventEmitter()?.let {
            it.emitNewSource(video)
            it.emitVideoStill(castViewModel.getCastTitle())
        } ?: McLog.instance.logError("VideoView EventEmitter not initialized! Cannot emitNewSource(video).")
    }

}
