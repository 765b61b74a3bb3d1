/*
 * Moves a YouTube player view out of its layout into a full screen dialog and back again. The
 * dialog is built once at construction, and only if the activity still exists. Its start and stop
 * report sensor-landscape and portrait orientation through the callback. enterFullScreen remembers
 * the view's parent, shows the view filling the dialog and plays once the player is ready.
 * exitFullScreen depends on that remembered parent, so it must follow enterFullScreen.
 */
package com.valberex.mancityapp.android.media.youtube

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import com.valberex.mancityapp.android.media.brightcove.view.FullScreenVideoDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.ref.WeakReference

class YouTubeFullScreenHelper(
    activity: WeakReference<Activity>,
    private val screenOrientationCallback: (Int) -> Unit
) : McYouTubePlayerFullScreenListener {

    /**
     * Held weakly, so the helper keeps no strong reference to the activity; each use checks get()
     * first.
     */
    private val activityRef: WeakReference<Activity> = activity
    /**
     * Set by enterFullScreen and cleared by exitFullScreen; while null, exitFullScreen only
     * detaches the view and dismisses the dialog.
     */
    private var originalParent: ViewGroup? = null
    private var fullScreenDialog: FullScreenVideoDialog? = null
    private var exitFullScreenCallback: (() -> Unit)? = null

    init {
        // With no activity here, no dialog exists and every later show, setContentView or dismiss
        // call is skipped by the safe calls.
        activityRef.get()?.let { act ->
            fullScreenDialog = object : FullScreenVideoDialog(act) {
                override fun onStart() {
                    super.onStart()
                    screenOrientationCallback(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                }

                override fun onStop() {
                    super.onStop()
                    screenOrientationCallback(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }

                // A back press tells the player view to leave full screen, using the callback set by
                // enterFullScreen.
                override fun closeFullScreen() {
                    exitFullScreenCallback?.invoke()
                }
            }
        }
    }

    fun enterFullScreen(youTubePlayerView: YouTubePlayerView) {
        activityRef.get()?.let { act ->
            if (act.isFinishing.not()) {
                // Captures this view so the dialog's closeFullScreen can ask it to leave full
                // screen.
                exitFullScreenCallback = {
                    youTubePlayerView.exitFullScreen()
                }
                // Move the player out of its layout into the full screen dialog, remembering where it came from
                originalParent = youTubePlayerView.parent as ViewGroup
                originalParent?.removeView(youTubePlayerView)
                fullScreenDialog?.setContentView(
                    youTubePlayerView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                fullScreenDialog?.show()
                youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.play()
                    }
                })
            }
        }
    }

    fun exitFullScreen(youTubePlayerView: YouTubePlayerView) {
        (youTubePlayerView.parent as ViewGroup).removeView(youTubePlayerView)
        // Index 0 makes the player the first child of its old layout.
        originalParent?.addView(youTubePlayerView, 0)
        fullScreenDialog?.dismiss()
        // Cleared so a repeated exit cannot re-add the view to the old layout.
        originalParent = null
    }
}
