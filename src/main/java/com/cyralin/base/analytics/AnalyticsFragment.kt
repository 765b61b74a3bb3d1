/*
 * Gives fragments the same screen analytics as the activity base class: lifecycle callbacks
 * forward to the view model. While the fragment is resumed and has a view, each liveEvent emission
 * shows a snackbar.
 */
package com.cyralin.base.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyralin.ui.util.showSnackbar

abstract class AnalyticsFragment : Fragment() {
    private val screenInfo by lazy {
        ScreenName.getScreenInfo(this)
    }

    protected abstract val viewModel: AnalyticsViewModel

    private fun onLiveEventChanged(unit: Unit) {
        showSnackbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onScreenCreated()
        viewModel.setScreenTitle(screenInfo.first)
        viewModel.setScreenSection(screenInfo.second)
    }

    override fun onDestroy() {
        viewModel.onScreenStarted()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenResumed()
        // viewLifecycleOwner throws when there is no view, so view-less fragments skip this.
        // Removing observers here pairs with observing in onResume, so resuming again does not
        // stack observers.
        view ?: return
        viewModel.liveEvent.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
        view ?: return
        viewModel.liveEvent.observe(viewLifecycleOwner, ::onLiveEventChanged)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenPaused()
    }

    override fun onStop() {
        viewModel.onScreenHidden()
        super.onStop()
    }
}
