/*
 * Shows an article video as a thumbnail with an overlay icon, and loads the video into the player
 * only when the overlay is tapped and the premium rule allows it. bindContent sets the thumbnail
 * and the isPremium flag, then calls updatePremiumState to pick the lock or play icon and installs
 * the overlay click listener. A tap either reports the premium video through premiumVideoClicked
 * or hides the overlay and fetches the video through VideoManager. isPremium and userHasPremium
 * are shared by both paths, so bindContent must run before taps do anything, and
 * updatePremiumState can change the lock later.
 */
package com.valberex.mancityapp.android.media.brightcove.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brightcove.player.event.EventEmitterImpl
import com.valberex.mancityapp.android.media.R as AppResources
import com.valberex.mancityapp.android.media.brightcove.VideoManager
import com.valberex.mancityapp.android.media.brightcove.setThumbnail
import com.valberex.mancityapp.android.modelui.article.BrightcoveVideoArticleContent

internal class BrightcoveContentViewComponent constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Receives videoId, title and URL in that order, and is invoked only for a premium video when
     * the user lacks premium.
     */
    var premiumVideoClicked: ((String, String, String) -> Unit)? = null

    private val videoView: McVideoView
    private val overlayImage: ImageView

    private var isPremium = false
    private var userHasPremium = false

    init {
        val view = LayoutInflater.from(context).inflate(AppResources.layout.view_brightcove_content, this, true)

        videoView = view.findViewById(AppResources.id.video_view)!!
        overlayImage = view.findViewById(AppResources.id.video_overlay)!!
    }

    /**
     * Each call builds a new VideoManager with its own event emitter, and the prepared video goes
     * to videoView.setVideo, which starts playback unless the player is blocked.
     */
    private fun loadVideo(videoId: String) {
        VideoManager(
            context,
            EventEmitterImpl(),
            onVideoPrepared = { video -> videoView.setVideo(video) }
        ).loadVideo(videoId)
    }

    private fun onVideoClicked(videoTitle: String, videoId: String, videoUrl: String) {
        // For example, isPremium true and userHasPremium false calls the callback and keeps the
        // overlay. Every other combination hides the overlay and plays the video.
        if (isPremium && !userHasPremium) {
            premiumVideoClicked?.invoke(videoId, videoTitle, videoUrl)
        } else {
            overlayImage.visibility = View.GONE
            loadVideo(videoId)
        }
    }

    fun bindContent(brightcoveVideoArticleContent: BrightcoveVideoArticleContent, userHasPremium: Boolean) {
        videoView.eventEmitter.setThumbnail(brightcoveVideoArticleContent.thumbnailUrl)
        isPremium = brightcoveVideoArticleContent.isPremium

        // This runs after isPremium is assigned because the icon choice reads it.
        updatePremiumState(userHasPremium = userHasPremium)

        overlayImage.setOnClickListener {
            // A null title or URL is passed on as an empty string.
            onVideoClicked(
                brightcoveVideoArticleContent.title ?: "",
                brightcoveVideoArticleContent.videoId,
                brightcoveVideoArticleContent.getVideoUrlPath() ?: ""
            )
        }
    }

    fun updatePremiumState(userHasPremium: Boolean) {
        this.userHasPremium = userHasPremium
        // Locking pauses the player and shows the premium overlay. Unlocking only swaps the icon,
        // so an overlay already hidden by a tap stays hidden.
        if (isPremium && !userHasPremium) {
            videoView.pause()
            overlayImage.setImageResource(AppResources.drawable.ic_video_premium)
            overlayImage.visibility = View.VISIBLE
        } else {
            overlayImage.setImageResource(AppResources.drawable.ic_video_play)
        }
    }
}
