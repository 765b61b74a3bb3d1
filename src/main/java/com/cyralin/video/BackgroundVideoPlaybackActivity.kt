/*
 * Hands a playing live video over to MediaPlaybackService so it keeps playing while the activity
 * is in the background. The activity binds to the service in onCreate. On pause, if conditions
 * allow, it attaches its McVideoView to the service, releases the view and starts the service in
 * the foreground. When the service connects, or the activity starts again, it takes the video view
 * back and stops the foreground notification. The boolean fields share this state across the
 * lifecycle callbacks, and unbindPlaybackService clears the binding on back press or destroy.
 */
package com.cyralin.video

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import com.valberex.mancityapp.android.media.service.MediaPlaybackService
import com.valberex.mancityapp.android.media.service.PlaybackInfo
import com.valberex.mancityapp.android.media.service.PlaybackServiceAudioType
import com.cyralin.ui.extensions.hasNotificationPermission

abstract class BackgroundVideoPlaybackActivity : ChromeCastVideoActivity() {
    private var playbackService: MediaPlaybackService? = null
    private var bound: Boolean = false
    /**
     * This records that bindService was called, while bound follows the connection callbacks.
     * Unbinding checks this flag, not bound.
     */
    private var bindRequested: Boolean = false
    private var backgroundPlaybackPending: Boolean = false
    /**
     * A subclass sets this to skip handing off playback. Every onResume resets it, so it only
     * affects the next pause.
     */
    private var skipBackgroundPlayback: Boolean = false
    private var playbackInfo: PlaybackInfo = PlaybackInfo(null, null, null, null, null)

    private val mediaPlaybackServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            McLog.instance.logDebug("BackgroundPlaybackService connected.")
            val binder = service as MediaPlaybackService.LocalBinder
            val mpService = binder.getService()

            playbackService = mpService
            bound = true

            // A service that already holds a Brightcove video view returns it here as soon as the
            // binding completes.
            restorePlaybackState(mpService)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            McLog.instance.logDebug("BackgroundPlaybackService disconnected.")
            // Only bound is cleared here. playbackService keeps its reference, so onStart can
            // still call restorePlaybackState on it.
            bound = false
        }

        override fun onNullBinding(name: ComponentName?) {
            super.onNullBinding(name)
            McLog.instance.logDebug("BackgroundPlaybackService null binding received.")
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            McLog.instance.logDebug("BackgroundPlaybackService binding died.")
        }
    }

    private fun addBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                unbindPlaybackService()
                // The callback is disabled before the press is dispatched again. This lets the
                // press reach the next handler instead of coming back here.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    private fun bindPlaybackService() {
        val intent = Intent(this, MediaPlaybackService::class.java)
        bindService(intent, mediaPlaybackServiceConnection, Context.BIND_AUTO_CREATE)
        bindRequested = true
    }

    private fun createPlayIntent() = Intent(this, MediaPlaybackService::class.java).apply {
        action = "media_playback_service_play"
        putExtra("skip_event_logging", true)
    }

    protected fun getPlaybackInfo(): PlaybackInfo = playbackInfo

    private fun startBackgroundPlayback(mcVideoView: McVideoView?, videoId: String) {
        if (mcVideoView == null) {
            McLog.instance.logError("BackgroundVideoPlaybackActivity: Tried to pass null McVideoView to PlaybackService!")
            return
        }

        // setPlaybackInfo stores the copy with this videoId and the BRIGHTCOVE_VIDEO type, then
        // returns it. The stored info and the attached info are therefore the same object. An
        // error is logged when playbackService is null.
        playbackService?.attach(
            mcVideoView = mcVideoView,
            playbackInfo = setPlaybackInfo(
                playbackInfo.copy(
                    mediaLogValue = videoId, type = PlaybackServiceAudioType.BRIGHTCOVE_VIDEO,
                )
            )
        ) ?: McLog.instance.logError("BackgroundVideoPlaybackActivity: Tried to pass McVideoView to null mediaPlaybackService!")
    }

    private fun tryStartBackgroundPlayback() {
        // Only live videos move to the background. The view is attached first and then released,
        // and the service is started only after the release succeeds.
        if (getVideoView()?.videoDisplay?.isLive == true) {
            startBackgroundPlayback(getVideoView(), getVideoId())
            if (releaseVideoView() != null) {
                startPlaybackService()
            } else {
                McLog.instance.logError("Could not detach McVideoView, background playback not starting.")
            }
        } else {
            McLog.instance.logDebug("Video is not live, background audio playback not started")
        }
    }

    private fun startPlaybackService(
    ) {
        if (hasNotificationPermission()) {
            ContextCompat.startForegroundService(
                this, createPlayIntent()
            )
        } else {
            McLog.instance.logError("Missing Notifications Permission. Can't start MediaPlaybackService")
        }
    }

    private fun restorePlaybackState(
        boundMediaPlaybackService: MediaPlaybackService
    ) {
        // Only a BRIGHTCOVE_VIDEO session gives its view back, but the foreground notification is
        // stopped for every type.
        boundMediaPlaybackService.playbackInfo?.type?.let { type ->
            if (type == PlaybackServiceAudioType.BRIGHTCOVE_VIDEO) {
                restoreVideoView(boundMediaPlaybackService.detachVideoView())
            }
        }
        boundMediaPlaybackService.stopForegroundNotification()
    }

    private fun maybeStartBackground() {
        // Both conditions must hold: the pause allowed a handoff, and the video is still playing
        // after super.onPause.
        if (backgroundPlaybackPending && getVideoView()?.isPlaying == true) {
            tryStartBackgroundPlayback()
        }
    }

    protected fun setSkipBackgroundPlayback(skip: Boolean) {
        skipBackgroundPlayback = skip
    }

    protected fun setPlaybackInfo(playbackInfo: PlaybackInfo): PlaybackInfo =
        playbackInfo.also { this.playbackInfo = it }

    protected fun unbindPlaybackService() {
        if (bindRequested) {
            unbindService(mediaPlaybackServiceConnection)
        }
        // The state is reset even when not bound. Because of the bindRequested check, a second call (back
        // press, then onDestroy) never unbinds twice, which unbindService would reject.
        bindRequested = false
        bound = false
        playbackService = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With BIND_AUTO_CREATE, the service is created if it is not already running.
        bindPlaybackService()
        addBackPressedCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindPlaybackService()
    }

    override fun onPause() {
        // This is evaluated before super.onPause. For example, an active cast session or an
        // unbound service makes it false, so nothing moves to the background.
        backgroundPlaybackPending =
            (!skipBackgroundPlayback && !castSessionActive && bound && playbackService?.isChannelCreated() == true)
        super.onPause()
        maybeStartBackground()
    }

    override fun onResume() {
        super.onResume()
        skipBackgroundPlayback = false
    }

    override fun onStart() {
        // This runs before super.onStart and only when a service reference exists. On the first
        // start the reference is null, and onServiceConnected does the restore instead.
        playbackService?.let { restorePlaybackState(it) }
        super.onStart()
    }

}
