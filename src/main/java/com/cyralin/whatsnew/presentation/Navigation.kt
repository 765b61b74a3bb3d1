/*
 * Adds the what's-new destination to a navigation graph under NavigationRoute.WhatsNew's route. It
 * renders WhatsNewScreen with the view model it is given, and passes the back and button callbacks
 * through unchanged.
 */
package com.cyralin.whatsnew.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cyralin.whatsnew.presentation.main.WhatsNewViewModel
import com.cyralin.whatsnew.screen.WhatsNewScreen as whatsNewScreen

internal fun NavGraphBuilder.addWhatsNewRoute(
    viewModel: WhatsNewViewModel,
    onNavigateUp: () -> Unit,
    onActionClick: () -> Unit
) {
    composable(route = NavigationRoute.WhatsNew.route) {
        whatsNewScreen(
            onBackClick = onNavigateUp,
            onButtonClick = onActionClick,
            viewModel = viewModel
        )
    }
}
