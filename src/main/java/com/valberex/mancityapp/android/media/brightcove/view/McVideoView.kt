/*
 * Video view that moves itself between its inline parent and a full-screen dialog, carrying the
 * closed-captioning view along. The first parent seen on attach is remembered as the container.
 * initFullScreenVideo must run before enterFullScreen or exitFullScreen, because both use the
 * lateinit dialog. Entering moves the captions into this view, detaches it from the container and
 * makes it the dialog's content. Exiting reverses those steps. The dialog reports landscape on
 * start and portrait on stop through the callback, and turns Back into a tap on the full-screen
 * button.
 */
package com.valberex.mancityapp.android.media.brightcove.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import com.valberex.mancityapp.android.media.R as AppResources

class McVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : McBaseVideoView(context, attributeSet, defStyle) {

    /**
     * The controller is built lazily on the first request and the same instance is returned
     * afterwards.
     */
    override fun getCustomMediaController(): CityBrightcoveMediaController = mediaControllerLazy.value

    private val mediaControllerLazy = lazy { CityBrightcoveMediaController(this) }

    private lateinit var fullScreenDialog: FullScreenVideoDialog
    private lateinit var videoContainerView: ViewGroup

    /**
     * Inline, the captions live in the container as a sibling of this view. In full screen they
     * live inside this view.
     */
    private fun moveCaptioningToContainer() {
        removeView(closedCaptioningView)
        videoContainerView.addView(closedCaptioningView)
    }

    private fun moveCaptioningToView() {
        videoContainerView.removeView(closedCaptioningView)
        addView(closedCaptioningView)
    }

    private fun resumePlaybackIf(wasPlaying: Boolean) {
        if (wasPlaying) {
            startPlaybackIfAllowed()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only the first attach records the parent, so attaching inside the dialog later does not
        // replace the inline container.
        if (!::videoContainerView.isInitialized) {
            videoContainerView = parent as ViewGroup
        }
    }

    fun exitFullScreen() {
        if (closedCaptioningController.isCaptioningEnabled()) {
            if (closedCaptioningView in children) {
                moveCaptioningToContainer()
            }
        }

        (parent as ViewGroup).removeView(this)
        // Index 0 puts the view beneath the container's other children, such as the captions moved
        // there just before.
        videoContainerView.addView(this, 0)

        // Dismissing stops the dialog, whose onStop requests portrait orientation.
        fullScreenDialog.dismiss()

        // Playback resumes only if the player still reports playing after the move, and only when
        // not blocked.
        resumePlaybackIf(isPlaying)
    }

    /**
     * Moves the captioning view to the container when not in full screen
     */
    fun restoreCaptioning() {
        if (!isFullScreen && closedCaptioningView in children) {
            moveCaptioningToContainer()
        }
    }

    /**
     * This must be called before enterFullScreen or exitFullScreen, otherwise the lateinit dialog
     * is accessed uninitialized.
     */
    fun initFullScreenVideo(screenOrientationCallback: (orientation: Int) -> Unit) {
        fullScreenDialog = object : FullScreenVideoDialog(context) {
            override fun closeFullScreen() {
                // Back simulates a tap on the full-screen button found in the dialog's views. If
                // no button is found, nothing happens.
                val fullScreenButton = findViewById<Button>(AppResources.id.full_screen)
                fullScreenButton?.performClick()
            }

            override fun onStart() {
                super.onStart()
                screenOrientationCallback(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }

            override fun onStop() {
                super.onStop()
                screenOrientationCallback(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
    }

    fun enterFullScreen() {
        if (closedCaptioningController.isCaptioningEnabled()) {
            if (closedCaptioningView !in children) {
                moveCaptioningToView()
            }
        }
        // The view must leave the container before becoming the dialog's content, since a view can
        // have only one parent.
        videoContainerView.removeView(this)
        fullScreenDialog.setContentView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        fullScreenDialog.show()
        resumePlaybackIf(isPlaying)
    }

    /**
     * Refreshes the closed captioning state by saving it as disabled and then as enabled
     */
    fun refreshCaptioning() {
        // Saving false then true re-applies the enabled captioning state.
        closedCaptioningController.saveClosedCaptioningState(false)
        closedCaptioningController.saveClosedCaptioningState(true)
    }
}
