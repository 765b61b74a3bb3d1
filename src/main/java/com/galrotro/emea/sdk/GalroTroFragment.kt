/*
 * Fragment that shows the GalroTro page through Compose and reports each lifecycle stage as a text
 * message to the SDK's navigation listener. On start it saves the host activity's status bar color
 * and paints the bar white; on stop it puts the saved color back, so the two calls must come as a
 * pair. A back button listener held in a StateFlow reaches the page whenever it is set, even after
 * the view already exists.
 */
package com.galrotro.emea.sdk

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.compose2.GalroTroSdk
import kotlinx.coroutines.flow.MutableStateFlow

class GalroTroFragment : Fragment() {

    /**
     * A StateFlow lets a listener set after composition still recompose GalroTroPage; it stays
     * null until setBackButtonListener is called.
     */
    private var backButtonListener = MutableStateFlow<GalroTroSDKBackButtonListener?>(null)

    /**
     * Set in onCreate and read in onStart and onStop; reading it before onCreate throws.
     */
    private lateinit var window: Window
    /**
     * Host color saved in onStart; the white default is used only if onStop somehow runs before
     * onStart.
     */
    private var statusBarColor = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not yet attached to an activity.
        window = requireActivity().window
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        return@let requireContext().let { context ->
            ComposeView(context).apply {
                setContent {
                    // collectAsState recomposes the content whenever setBackButtonListener stores
                    // a new value.
                    val listener = backButtonListener.collectAsState()
                    GalroTroPage(listener.value)
                    // This check is inside setContent, so the confirmation is sent again on every
                    // recomposition, for example after a listener change.
                    if(GalroTroSDK.isInitialized) {
                        val navigationListener = GalroTroSdk.navigationListenerLazy.value
                        navigationListener.onConfirmWith("[SG FRAGMENT]: GalroTro Screen is rendered.")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onDestroy.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onDestroyView.")
    }

    override fun onPause() {
        super.onPause()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onPause.")
    }

    override fun onResume() {
        super.onResume()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onResume.")
    }

    override fun onStart() {
        super.onStart()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onStart.")
        // The current color must be read before it is overwritten, or onStop would have only white
        // to restore.
        statusBarColor = window.statusBarColor
        window.statusBarColor = ContextCompat.getColor(requireContext(),  android.R.color.white)
    }

    override fun onStop() {
        super.onStop()
        val navigationListener = GalroTroSdk.navigationListenerLazy.value
        navigationListener.onConfirmWith("[SG FRAGMENT]: onStop.")
        // Restores the color saved in onStart.
        window.statusBarColor = statusBarColor
    }

    fun setBackButtonListener(backButtonListener: GalroTroSDKBackButtonListener) {
        // If the page is already composed, this assignment recomposes it with the new listener.
        this.backButtonListener.value = backButtonListener
    }
}
