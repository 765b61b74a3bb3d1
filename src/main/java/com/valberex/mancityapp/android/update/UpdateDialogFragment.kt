/*
 * Shows a non-cancellable dialog saying an update is required, with the message from its arguments
 * or a default string. Resuming logs a page view. The confirm button logs a button event and opens
 * the store listing by market URI, and releasing the back key logs a back event and finishes the
 * host activity. It is created through newInstance so the message travels in the arguments.
 */
package com.valberex.mancityapp.android.update

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.databinding.DialogUpdateViewBinding
import com.valberex.mancityapp.android.ga360.BackButton
import com.valberex.mancityapp.android.ga360.Button
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.ga360.PageViewEvent
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.showLongToast
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The page title and content type on this annotation are what ScreenName.getScreenInfo returns as
 * screenInfo for analytics.
 */
@ScreenName(pageTitle = "force_update", contentType = ScreenContentType.UPDATE_REQUIRED)
class UpdateDialogFragment : DialogFragment(), KoinComponent {
    private var binding: DialogUpdateViewBinding? = null
    /**
     * Read once at construction from the class annotation, not lazily.
     */
    private val screenInfo = ScreenName.getScreenInfo(this)
    private val iga360Provider: Iga360Provider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.McDialog)
        // Not cancellable, so back presses and outside touches do not dismiss it; back is handled
        // only by onDialogKey.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateViewBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, so methods that use it afterwards return early when it is null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        iga360Provider.logPageView(PageViewEvent(screenInfo.first, screenInfo.second, "", "", "", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding ?: return

        // A missing or empty message falls back to the default string; for example,
        // newInstance("") shows force_update_default_message.
        val updateInfo = requireArguments().getString(EXTRA_UPDATE_INFO).orEmpty()
        binding!!.titleText.text = updateInfo.ifEmpty { getString(R.string.force_update_default_message) }

        binding!!.confirmButton.setOnClickListener(::onUpdateClicked)
        dialog?.setOnKeyListener(::onDialogKey)
    }

    private fun onUpdateClicked(view: View) {
        openPlayStore()
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release counts, so one press logs once rather than for both down and up.
        // Returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            iga360Provider.logBackButton(BackButton(screenInfo.first, iga360Provider.getTrackingId()))
            activity?.finishWithTransition()
        }
        return false
    }

    private fun openPlayStore() {
        binding ?: return
        iga360Provider.logButton(Button(binding!!.confirmButton.text.toString(), "market://details?id=com.cyralin"))
        val context = binding!!.root.context
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyralin")))
        } catch (e: ActivityNotFoundException) {
            McLog.logError("Failed to open Play Store via Force Update")
            context.showLongToast(R.string.forbidden_play_store_error)
        }
    }

    companion object {
        private val TAG: String = UpdateDialogFragment::class.java.simpleName

        private const val EXTRA_UPDATE_INFO = "extra_update_info"

        /**
         * Exposes the private TAG, the class simple name, to callers that show the dialog.
         */
        val tag: String get() = TAG

        fun newInstance(message: String): UpdateDialogFragment {
            return UpdateDialogFragment().also {
                // Arguments keep the message across fragment recreation, which a constructor
                // parameter would not.
                it.arguments = Bundle().also { args ->
                    args.putString(EXTRA_UPDATE_INFO, message)
                }
            }
        }
    }
}
