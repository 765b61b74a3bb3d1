/*
 * Supplies fixed sample content for rendering the screen without a view model.
 */
package com.cyralin.whatsnew.screen

import androidx.compose.runtime.Composable
import com.cyralin.whatsnew.presentation.main.WhatsNewUiState
import com.cyralin.whatsnew.presentation.model.WhatsNewItemModel

/**
 * Builds WhatsNewMain from a hard-coded model with a sample heading, description and button text.
 * Theme dimensions, colours and no-op click callbacks come from WhatsNewMain's defaults.
 */
private val previewContent: @Composable () -> Unit = {
    WhatsNewMain(
        uiState = WhatsNewUiState(
            data = WhatsNewItemModel(
                heading = "Customise your notifications",
                description = "Location-based notifications use is disabled in the system's settings." +
                    "You have to turn it on manually. Do you wish to open the App Settings?",
                buttonText = "Manage your notifications",
            ),
        ),
    )
}
