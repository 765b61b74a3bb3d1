/*
 * Hosts the feature's navigation: a remembered NavController starts on the what's-new route, and
 * the graph holds only that destination. Private extension functions route its back and action
 * callbacks to the view model's navigateUp and processActionButtonClick. One view model instance
 * is passed down from the caller.
 */
package com.cyralin.whatsnew.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cyralin.whatsnew.presentation.main.WhatsNewViewModel

@Composable
internal fun WhatsNewNavHost(viewModel: WhatsNewViewModel) {
    // rememberNavController keeps the same controller across recompositions.
    val navController = rememberNavController()
    val startDestination = NavigationRoute.WhatsNew.route

    NavHost(navController = navController, startDestination = startDestination) {
        addNavGraph(viewModel)
    }
}

private fun NavGraphBuilder.addNavGraph(viewModel: WhatsNewViewModel) = addWhatsNewRoute(
    onNavigateUp = viewModel::onUpClick,
    onActionClick = viewModel::onActionClick,
    viewModel = viewModel
)

private fun WhatsNewViewModel.onUpClick() = navigateUp()

private fun WhatsNewViewModel.onActionClick() = processActionButtonClick()
