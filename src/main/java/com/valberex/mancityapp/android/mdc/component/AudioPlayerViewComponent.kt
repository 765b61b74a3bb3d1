/*
 * A play/stop control for a live audio stream. It holds one AudioPlayerController, switches the
 * label and icon between play and pause states, and shows a progress bar while playback is
 * starting. setAudioPlayerInfo binds the source name and watches the info's sourceUrl. It starts a
 * new controller right away or once a non-empty URL arrives, and each start stops the previous
 * controller. The button toggles the controller and reports the intended state to the play
 * listener, while the controller's start, stop and error callbacks drive the visible state.
 */
package com.valberex.mancityapp.android.mdc.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.valberex.mancityapp.android.common.observable.ObservableString
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.mdc.AudioPlayerController
import com.valberex.mancityapp.android.mdc.R.drawable as MdcDrawables
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.databinding.AudioPlayerViewComponentBinding
import com.valberex.mancityapp.android.modelui.mdc.AudioPlayerInfo

class AudioPlayerViewComponent(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AudioPlayerViewComponentBinding = AudioPlayerViewComponentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This stays null until a player has been started, and until then a button click does nothing.
     */
    private var playerController: AudioPlayerController? = null
    private var audioPlayListener: ((playing: Boolean) -> Unit)? = null
    /**
     * This is kept together with sourceUrlCallback so that the next setAudioPlayerInfo call can
     * detach the earlier callback.
     */
    private var sourceUrlObservable: Observable? = null
    private var sourceUrlCallback: Observable.OnPropertyChangedCallback? = null

    init {
        showPlayState()
        binding.playerButton.setOnClickListener {
            playerController?.let { controller ->
                if (!controller.isPlaying()) {
                    audioPlayListener?.invoke(true)
                    showPlayerIcon()
                    controller.play()
                } else {
                    controller.stop()
                    audioPlayListener?.invoke(false)
                }
            }
        }
    }

    private fun hidePlayerIcon() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun showPlayerIcon() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun startPlayer(audioPlayerInfo: AudioPlayerInfo) {
        // Stops and replaces any earlier controller held by this view.
        playerController?.stop()
        playerController = AudioPlayerController(audioPlayerInfo).apply {
            setOnStartListener {
                hidePlayerIcon()
                showPauseState()
            }
            setOnStopListener {
                showPlayState()
            }
            setOnErrorListener {
                // Only error code 1 also hides the progress bar
                if (it == 1) {
                    hidePlayerIcon()
                }
                // Every error shows a short toast and resets the label and icon to the Play state.
                Toast.makeText(context, MdcStrings.audio_player_error, Toast.LENGTH_SHORT).show()
                showPlayState()
            }
        }
    }

    private fun showPlayState() {
        binding.playerPlayState.text = context.getString(MdcStrings.audio_player_play)
        binding.playerPlayStateIcon.setImageResource(MdcDrawables.ic_audio_play)
        binding.audioLiveInfo.visibility = View.INVISIBLE
    }

    private fun showPauseState() {
        binding.playerPlayState.text = context.getString(MdcStrings.audio_player_pause)
        binding.playerPlayStateIcon.setImageResource(MdcDrawables.ic_audio_pause)
        binding.audioLiveInfo.visibility = View.VISIBLE
    }

    fun pausePlayer() {
        playerController?.pause()
    }

    fun stopPlayer() {
        playerController?.stop()
    }

    fun setAudioPlayerInfo(playerInfo: AudioPlayerInfo) {
        // The source name is bound only on the first call, so later calls with different info keep
        // the first name.
        if (binding.sourceName == null) {
            binding.sourceName = playerInfo.sourceName
        }

        val onSourceUrlChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableString)?.let {
                    // Empty values are ignored, so clearing the URL neither stops nor restarts
                    // playback.
                    if (it.get().isNotEmpty()) {
                        AppLog.info("Radio source url is available now. Radio will be turn on.")
                        startPlayer(playerInfo)
                    }
                }
            }
        }

        // The callback on the previous sourceUrl is detached, so an older AudioPlayerInfo cannot
        // restart the player after new info has been set.
        sourceUrlCallback?.let { sourceUrlObservable?.removeOnPropertyChangedCallback(it) }
        playerInfo.sourceUrl.addOnPropertyChangedCallback(onSourceUrlChanged)
        sourceUrlObservable = playerInfo.sourceUrl
        sourceUrlCallback = onSourceUrlChanged
        // If the URL is already available the player starts now; otherwise it starts only when
        // onSourceUrlChanged sees a non-empty value.
        if (!playerInfo.isSourceUrlAvailable) {
            AppLog.info("Radio source url is not available. Radio will be turned off.")
        } else {
            startPlayer(playerInfo)
        }
    }

    fun setIsAudioLiveAvailable(isAvailable: ObservableBoolean) {
        // The first ObservableBoolean is bound directly. Later calls copy only their current value
        // into that first instance, so the binding does not follow later changes to the instances
        // passed afterwards.
        if (binding.isAudioLiveAvailable == null) {
            binding.isAudioLiveAvailable = isAvailable
        } else {
            binding.isAudioLiveAvailable?.set(isAvailable.get())
        }
    }

    fun setOnAudioPlayListener(listener: (playing: Boolean) -> Unit) {
        this.audioPlayListener = listener
    }
}
