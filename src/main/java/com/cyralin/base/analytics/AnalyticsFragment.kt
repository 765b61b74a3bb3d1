package com.cyralin.base.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyralin.ui.util.showSnackbar

abstract class AnalyticsFragment : Fragment() {
    /**
     * Lazy, so the screen is resolved on first use in onCreate.
     */
    private val screenInfo by lazy {
        ScreenName.resolveScreen(this)
    }

    protected abstract fun getViewModel(): AnalyticsViewModel

    private fun onLiveEventChanged(unit: Unit) {
        showSnackbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().onScreenCreated()
        getViewModel().setScreenTitle(screenInfo.first)
        getViewModel().setScreenSection(screenInfo.second)
    }

    override fun onDestroy() {
        getViewModel().onScreenStarted()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getViewModel().onScreenResumed()
        // Without a view, viewLifecycleOwner would throw, so fragments with no view skip the
        // observer.
        view ?: return
        getViewModel().getLiveEvent().removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onScreenShown()
        view ?: return
        // The method reference creates a new observer each time. Removing observers in onPause
        // prevents duplicate snackbars after repeated resumes.
        getViewModel().getLiveEvent().observe(viewLifecycleOwner, ::onLiveEventChanged)
    }

    override fun onStart() {
        super.onStart()
        getViewModel().onScreenPaused()
    }

    override fun onStop() {
        getViewModel().onScreenHidden()
        super.onStop()
    }
}
