/*
 * Runs a started and bound service that keeps video playback going under a media-style
 * notification with one play/pause button. A client binds through LocalBinder and calls attach to
 * hand over the McVideoView, its ExoPlayer and a PlaybackInfo. It later calls detachVideoView to
 * take the view back. The notification's button sends PLAY or PAUSE intents back into
 * onStartCommand. PLAY posts the notification in the foreground and resumes the player, while
 * PAUSE reposts it with a play button and pauses. The attached PlaybackInfo is shared state, read
 * by the notification text, the match-day tap intent and analytics.
 */
package com.valberex.mancityapp.android.media.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.ga360.Video
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.R as AppResources
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import com.cyralin.ui.extensions.hasNotificationPermission
import com.cyralin.ui.extensions.stopForegroundMaybeRemove
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.max

class MediaPlaybackService : Service(), KoinComponent {
    /**
     * Becomes true once a channel exists, or when none is needed below Android O. It is checked
     * before every notification post.
     */
    private var channelCreated = false
    private var started = false
    private var isForeground = false
    /**
     * Bound clients can read this, but only attach and detachVideoView replace it.
     */
    var playbackInfo: PlaybackInfo? = null
        private set

    /**
     * Borrowed from the attached McVideoView. When it is null, a PLAY command drops foreground
     * instead of resuming.
     */
    private var exoPlayer: ExoPlayer? = null
    private var videoView: McVideoView? = null
    /**
     * Large icon for the notification. It is cleared on each attach and filled later by Glide;
     * until then a bundled icon is used.
     */
    private var notificationBitmap: Bitmap? = null

    private val binder = LocalBinder()

    private val iga360ProviderLazy: Iga360Provider by inject()

    /**
     * For in-process binding only: the client gets the service object itself and calls its public
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MediaPlaybackService = this@MediaPlaybackService.also {
            McLog.instance.logDebug("LocalBinder getService")
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        McLog.instance.logDebug("MediaPlaybackService created.")
        if (!channelCreated) {
            channelCreated = createNotificationChannel()
        }
    }

    override fun onDestroy() {
        McLog.instance.logDebug("MediaPlaybackService destroyed.")
        exoPlayer?.stop()
        exoPlayer = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        McLog.instance.logDebug("MediaPlaybackService started with action: ${intent?.action}")
        // These actions arrive from the notification button built in buildPlayPauseIntent. Any
        // other non-null action is ignored here.
        when (intent?.action) {
            ACTION_PLAYBACK_SERVICE_PAUSE -> showPausedNotification()
            ACTION_PLAYBACK_SERVICE_PLAY -> showPlayingNotification()
            null -> McLog.instance.logDebug("OnStartCommand intent?.action = null, did you forget to set it?")
        }

        // Analytics are logged unless the sender adds the skip extra. A null intent, which a
        // sticky restart can deliver, becomes action "", and trackVideoEvent maps that to no
        // event.
        if (intent == null || !intent.hasExtra(EXTRA_PLAYBACK_SERVICE_SKIP_EVENT_LOGGING)) {
            val action = intent?.action ?: ""
            maybeTrackAction(action)
        }

        started = true
        // START_STICKY asks the system to recreate the service after it is killed, and the restart
        // may then bring a null intent.
        return START_STICKY
    }

    fun isChannelCreated(): Boolean = channelCreated

    /**
     * Replaces any earlier item. The old bitmap is cleared first so the new notification does not
     * show the previous item's still.
     */
    fun attach(mcVideoView: McVideoView, playbackInfo: PlaybackInfo) {
        this.videoView = mcVideoView
        this.exoPlayer = mcVideoView.getExoPlayer()
        this.playbackInfo = playbackInfo
        notificationBitmap = null
        loadNotificationBitmap(playbackInfo)
    }

    /**
     * Returns the view to the caller and forgets the player and info. Later notifications then
     * fall back to the default subtitle.
     */
    fun detachVideoView(): McVideoView? {
        return videoView.also {
            videoView = null
            exoPlayer = null
            playbackInfo = null
        }
    }

    /**
     * Removes the notification, leaves foreground and stops the service. This is also the failure
     * path when posting is not possible.
     */
    fun stopForegroundNotification() {
        McLog.instance.logDebug("MediaPlaybackService stopForegroundNotification.")
        stopForegroundMaybeRemove(true)
        isForeground = false
        exoPlayer = null
        stopSelf()
    }

    /**
     * Both permission and a channel are needed. Note that ensureNotificationChannel may itself
     * stop the service when the channel cannot be made.
     */
    private fun canPostNotification(): Boolean = hasNotificationPermission() && ensureNotificationChannel()

    private fun showPlayingNotification() {
        if (!canPostNotification()) {
            McLog.instance.logError("Can't display a Playback notification. Stopping the service")
            stopForegroundNotification()
        } else {
            startForeground(PLAYBACK_NOTIFICATION_ID, buildNotification(true))
            exoPlayer?.run {
                // Resumes at the later of the current position and the last window's default
                // position, so it never seeks backward. For example, 5000 ms against a default of
                // 60000 ms seeks to 60000, while 90000 against 60000 stays at 90000.
                val updatedContentPosition = max(
                    currentPosition,
                    currentTimeline.getWindow(
                        currentTimeline.getLastWindowIndex(false),
                        Timeline.Window()
                    ).defaultPositionMs
                )
                seekTo(updatedContentPosition)
                playWhenReady = true
                isForeground = true
            } ?: run {
                stopForegroundMaybeRemove(true)
                isForeground = false
            }
        }
    }

    private fun showPausedNotification() {
        if (!canPostNotification()) {
            McLog.instance.logError("Can't update a notification. Stopping the service")
            stopForegroundNotification()
        } else {
            // Posts under the same id, replacing the playing notification with one that offers
            // PLAY.
            NotificationManagerCompat.from(this)
                .notify(PLAYBACK_NOTIFICATION_ID, buildNotification(false))
            exoPlayer?.pause()
            stopForegroundMaybeRemove(false)
            isForeground = false
        }
    }

    private fun ensureNotificationChannel(): Boolean {
        // Creation is retried only while channelCreated is false. A failed attempt stops the
        // service before false is returned.
        return channelCreated || createNotificationChannel().also {
            this.channelCreated = it
            if (!it) {
                stopOnChannelFailure()
            }
        }
    }

    private fun loadNotificationBitmap(playbackInfo: PlaybackInfo) {
        // Nothing loads when the info has no still URL, so the bundled large icon stays.
        playbackInfo.bitmap?.let { stillUrl ->
            Glide.with(this)
                .asBitmap()
                .load(stillUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // The result is copied as a mutable bitmap, and nothing is stored when its
                        // config is null. Only the next buildNotification reads it, so a
                        // notification already posted keeps its old icon until it is reposted.
                        resource.config?.let { config ->
                            // Only stored if this info is still the attached one.
                            if (this@MediaPlaybackService.playbackInfo === playbackInfo) {
                                notificationBitmap = resource.copy(config, true)
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }
                })
        }
    }

    private fun maybeTrackAction(action: String) {
        // Only Brightcove video items produce analytics, and nothing is logged while no info is
        // attached.
        if (playbackInfo?.type == PlaybackServiceAudioType.BRIGHTCOVE_VIDEO) {
            trackVideoEvent(action)
        }
    }

    private fun trackVideoEvent(action: String) {
        // Maps the service actions to "play" and "pause". Any other action gives null, so no event
        // is sent.
        when (action) {
            ACTION_PLAYBACK_SERVICE_PLAY -> "play"
            ACTION_PLAYBACK_SERVICE_PAUSE -> "pause"
            else -> null
        }?.let { analyticsAction ->
            iga360Provider.logVideo(
                Video(
                    action = analyticsAction,
                    label = playbackInfo?.mediaLogValue.orEmpty(),
                    platform = PLAYER_ID_VALUE
                )
            )
        }
    }

    /**
     * The button always carries the opposite of the current state: PAUSE while playing, PLAY while
     * paused. Because the actions differ, the two PendingIntents stay distinct even though both
     * use request code 1.
     */
    private fun buildPlayPauseIntent(isPlaying: Boolean): PendingIntent {
        val intent = Intent(this, MediaPlaybackService::class.java)
        intent.action =
            if (isPlaying) ACTION_PLAYBACK_SERVICE_PAUSE else ACTION_PLAYBACK_SERVICE_PLAY
        return PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun buildNotification(isPlaying: Boolean): Notification {
        val intent = buildPlayPauseIntent(isPlaying)
        val matchDayIntent = buildMatchDayIntent()

        // Rebuilt for each state change from the current playbackInfo and notificationBitmap.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, PLAYBACK_SERVICE_NOTIFICATION_CHANNEL_ID)
                .setVisibility(1)
                .setSmallIcon(AppResources.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(this, AppResources.color.notification_accent))
                .addAction(
                    if (isPlaying) AppResources.drawable.ic_pause else AppResources.drawable.ic_play,
                    if (isPlaying) "PAUSE" else "PLAY",
                    intent
                )
                .setStyle(
                    MediaStyle()
                        .setShowActionsInCompactView(0)
                )
                .setOngoing(false)
                .setContentIntent(matchDayIntent)
                .setContentTitle("ClubApp")
                .setContentText(playbackInfo?.subTitle ?: "Now playing...")
                .setLargeIcon(
                    notificationBitmap
                        ?: BitmapFactory.decodeResource(resources, AppResources.drawable.notification_large_icon)
                )

        return notificationBuilder.build()
    }

    /**
     * Opens the match-day screen in this app's package with the current fixture and still URL.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same action
     * and request code 0, so each rebuild carries the latest item.
     */
    private fun buildMatchDayIntent(): PendingIntent {
        val intent = Intent(MATCH_DAY_INTENT_ACTION).apply {
            setPackage(packageName)
            putExtra(MATCH_DAY_FIXTURE_ITEM_KEY, playbackInfo?.fixtureItem)
            putExtra(MATCH_DAY_STILL_URL_KEY, playbackInfo?.bitmap)
        }
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createNotificationChannel(): Boolean {
        // Notification channels exist only from Android O. On older versions nothing is created
        // and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                PLAYBACK_SERVICE_NOTIFICATION_CHANNEL_ID,
                PLAYBACK_SERVICE_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            // Returns false only when no NotificationManager can be obtained.
            val service = getSystemService(NotificationManager::class.java) ?: return false
            service.createNotificationChannel(notificationChannel)
        }
        return true
    }

    private fun stopOnChannelFailure() {
        McLog.instance.logError("Cannot create notification channel! Stopping service foreground.")
        stopForegroundNotification()
    }

    /**
     * Resolved through Koin's lazy inject on first access.
     */
    private val iga360Provider: Iga360Provider get() = iga360ProviderLazy

    companion object {
        const val ACTION_PLAYBACK_SERVICE_PLAY = "media_playback_service_play"
        const val ACTION_PLAYBACK_SERVICE_PAUSE = "media_playback_service_pause"
        /**
         * Only the presence of this extra matters; its value is never read.
         */
        const val EXTRA_PLAYBACK_SERVICE_SKIP_EVENT_LOGGING = "skip_event_logging"
        /**
         * Both startForeground and notify use this id, so each post replaces the same
         * notification.
         */
        private const val PLAYBACK_NOTIFICATION_ID = 1
        private const val PLAYBACK_SERVICE_NOTIFICATION_CHANNEL_ID = "playback_service_id"
        private const val PLAYBACK_SERVICE_NOTIFICATION_CHANNEL_NAME = "ClubApp Playback"
        private const val MATCH_DAY_INTENT_ACTION = "cyralin.intent.action.view.MatchDayActivity"
        private const val MATCH_DAY_FIXTURE_ITEM_KEY = "extra_fixture_item"
        private const val MATCH_DAY_STILL_URL_KEY = "extra_mdc_video_still_url"
        private const val PLAYER_ID_VALUE = "brightcove"
    }
}
