/*
 * Runs the what's-new flow in a Compose activity and turns the view model's events into leaving
 * the screen. On creation it reloads the view model, sets the themed nav host as content, starts
 * collecting events and registers a back callback. The branches written here call onClose before
 * finishWithTransition. When Back arrives and this activity is not the task root, it re-dispatches
 * a back press instead.
 */
package com.cyralin.whatsnew.presentation.main

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.common.CityTheme as CityThemeContent
import com.cyralin.ui.extensions.repeatOnCreated
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.startNamedActivity
import com.cyralin.whatsnew.presentation.WhatsNewNavHost
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class WhatsNewActivity : AnalyticsActivity(), KoinComponent {

    override val viewModel by viewModel<WhatsNewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Runs on every onCreate, so it runs again when the activity is recreated.
        viewModel.reload()
        setContent {
            CityThemeContent(true) {
                WhatsNewNavHost(viewModel)
            }
        }
        repeatOnCreated {
            // collectLatest would cancel an unfinished handler when a newer event arrives, but
            // handleEvent does not suspend, so each one completes.
            viewModel.events.collectLatest { handleEvent(it) }
        }
        registerBackCallback()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onClose()
                    finishWithTransition()
                }
            }
        )
    }

    /**
     * NavigateTo calls onClose and then finishes.
     */
    private fun handleEvent(event: WhatsNewEvent) = when (event) {
        is WhatsNewEvent.Back -> handleBack()
        is WhatsNewEvent.NavigateTo -> {
            viewModel.onClose()
            finishWithTransition()
        }
    }

    private fun handleBack() {
        // As the only screen of its task, open the main screen instead of leaving the app
        if (isTaskRoot) {
            viewModel.onClose()
            startNamedActivity("MainActivity")
            finishWithTransition()
        } else {
            // This sends a new back press through the dispatcher rather than finishing directly.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
