/*
 * Plays an HLS audio stream from the source URL in playerInfo through an ExoPlayer, and reports
 * readiness, loss of play-when-ready and errors through three optional callbacks. A nested
 * listener reacts to the player's events. When the player is ready and set to play, it jumps to
 * the default position if 20 s or more is buffered ahead, at most five times in a row, then
 * signals readiness. The first playback error rebuilds the player from playerInfo, and every later
 * error only pauses it. playerInfo must be assigned before createPlayer runs, because that method
 * reads it first.
 */
package com.valberex.mancityapp.android.mdc

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.mdc.AudioPlayerInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AudioPlayerController : KoinComponent {

    /**
     * The Context comes from Koin through a lazy delegate, so it is resolved on first access, in
     * createPlayer.
     */
    private val contextLazy: Lazy<Context> = inject()
    private val context: Context by contextLazy

    private lateinit var playerInfo: AudioPlayerInfo
    private var playRequested = false
    private var retryCount = 0
    /**
     * Stays null until createPlayer runs; outside code can read it, but only this class replaces
     * it.
     */
    var player: ExoPlayer? = null
        private set

    var onReadyCallback: (() -> Unit)? = null
    var onPlayWhenReadyLostCallback: (() -> Unit)? = null
    /**
     * Receives retryCount as it was before this error is handled: 0 on the first error, 1 on every
     * later one.
     */
    var onErrorCallback: ((Int) -> Unit)? = null

    /**
     * indicates how many times we made a seek to default position
     */
    private var seekCount = 0

    /**
     * A single listener instance is added to every player that createPlayer builds, so the
     * callbacks keep working after a rebuild.
     */
    private val playerEventListener = PlayerEventListener(this)

    private class PlayerEventListener(
        private val controller: AudioPlayerController
    ) : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    McLog.logDebug("Audio player state changed: STATE_IDLE")
                }

                Player.STATE_BUFFERING -> {
                    McLog.logDebug("Audio player state changed: STATE_BUFFERING")
                }

                Player.STATE_ENDED -> {
                    McLog.logDebug("Audio player state changed: STATE_ENDED")
                }

                Player.STATE_READY -> {
                    McLog.logDebug("Audio player state changed: STATE_READY")
                    val player = controller.player
                    if (player?.playWhenReady == true) {

                        // Example: buffered 45 000 ms, current 20 000 ms gives 25 000 ms ahead;
                        // with seekCount at 2 this seeks and seekCount becomes 3. At seekCount 5
                        // the else branch resets the count, so a later READY may seek again.
                        player?.run {
                            /**
                             *  - If 20s or more is buffered ahead of the current position,
                             *    seek to the default position
                             *  - After 5 such seeks the player goes on from where it is
                             */

                            if (bufferedPosition - currentPosition >= 20_000 && controller.seekCount < 5) {
                                controller.seekCount++
                                seekToDefaultPosition()
                            } else {
                                controller.seekCount = 0
                            }
                            // Runs on every qualifying READY, whether or not a seek happened. A
                            // seek can cause buffering and then another READY.
                            controller.onReadyCallback?.invoke()
                        }

                    } else {
                        McLog.logDebug("Audio player not in playWhenReady state")
                        // Reached when the player is ready but not set to play, for example after
                        // pausePlayback.
                        controller.onPlayWhenReadyLostCallback?.invoke()
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            controller.logPlaybackError(error)
            controller.onErrorCallback?.invoke(controller.retryCount)
            controller.playRequested = false
            // retryCount is only ever increased, so exactly one rebuild is attempted and every
            // later error pauses instead.
            if (controller.retryCount < 1) {
                controller.releasePlayer()
                controller.retryCount++
            } else {
                controller.pausePlayback()
            }
        }
    }

    private fun logPlaybackError(error: PlaybackException) {
        val errorMessage = "Audio player error: ${error.errorCodeName}, message: ${error.message}"
        McLog.logError(errorMessage)
    }

    /**
     * Releases the current player, then builds a fresh one from the same playerInfo.
     */
    private fun releasePlayer() {
        player?.release()
        createPlayer()
    }

    private fun createPlayer() {
        val playerInfoUrl = Uri.parse(playerInfo.sourceUrl.requireValue)
        val userAgent = Util.getUserAgent(context, "mc_player")

        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()

        val renderersFactory = DefaultRenderersFactory(context)

        // Connect and read timeouts are 8 s each, and redirects may switch between http and https.
        val factory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(8_000)
            .setReadTimeoutMs(8_000)
            .setAllowCrossProtocolRedirects(true)

        val mediaSource = HlsMediaSource.Factory(factory)
            .createMediaSource(MediaItem.fromUri(playerInfoUrl))


        val newPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        newPlayer.addListener(playerEventListener)
        // Passing true resets the playback position, so playback starts from the default position.
        newPlayer.setMediaSource(mediaSource, true)
        // Each new player gets its own five seeks.
        seekCount = 0
        newPlayer.prepare()
        // The old player is paused and released only after the new one is prepared, and only then
        // is the property swapped.
        player?.let {
            it.pause()
            it.release()
        }
        player = newPlayer
    }

    fun pausePlayback() {
        // Keeps the player and its media. On the next READY, onPlayWhenReadyLostCallback fires
        // instead of onReadyCallback.
        playRequested = false
        player?.playWhenReady = false
    }

    companion object
}
