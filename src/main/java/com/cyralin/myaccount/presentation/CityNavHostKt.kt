/*
 * Builds the account flow's navigation graph and turns navigation commands from the view model
 * into NavController calls. CityAccountNavHost remembers one controller and collects
 * viewModel.navigation while it is composed. It also builds a NavHost that starts at the account
 * route. Back and settings actions on the account screen go through the view model. The web view's
 * up action pops the controller directly.
 */
package com.cyralin.myaccount.presentation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cyralin.myaccount.presentation.main.MyAccountViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CityAccountNavHost(viewModel: MyAccountViewModel) {
    val navController = rememberNavController()

    // Collection is tied to this composition and restarts only when a different view model is
    // passed in.
    LaunchedEffect(viewModel) {
        viewModel.navigation
            .onEach { handleNavigation(navController, it) }
            .launchIn(this)
    }

    NavHost(
        navController = navController,
        startDestination = NavigationRoute.MyAccount.route,
        builder = { addNavGraph(viewModel, navController, this) },
    )
}

private fun addNavGraph(
    viewModel: MyAccountViewModel,
    controller: NavHostController,
    navHost: NavGraphBuilder
) {
    navHost.myAccountScreen(
        viewModel = viewModel,
        onNavigateUp = { viewModel.navigateBack() },
        onSettingsClick = { viewModel.navigateToSettings() },
    )

    navHost.cityWebViewScreen(
        onNavigateUp = { controller.navigateUp() },
        onSettingsClick = { viewModel.navigateToSettings() },
    )
}

private fun handleNavigation(controller: NavHostController, navigation: MyAccountNavigation) {
    when (navigation) {
        is MyAccountNavigation.OpenLinkInternal -> {
            // Only the url is encoded, so its slashes and query characters stay inside one path
            // segment of the route.
            val formattedRoute = webViewRoutePattern()
                .replace("{title}", navigation.title)
                .replace("{url}", Uri.encode(navigation.url))
                .replace("{screen}", "manage_myaccount")
                .replace("{content}", "ACCOUNT".lowercase())
                .replace("{previous_screen}", "my_account")

            controller.navigate(formattedRoute) {
                // Inclusive removes any earlier web view entry that matches the pattern, so
                // opening another link replaces the web view instead of stacking it.
                popUpTo(webViewRoutePattern()) {
                    inclusive = true
                }
            }
        }

        // Pops everything above the account screen but keeps that screen.
        MyAccountNavigation.PopBackStack -> {
            controller.popBackStack(
                route = NavigationRoute.MyAccount.route,
                inclusive = false
            )
        }
    }
}

// Web view route with placeholders that are filled in before navigating.
fun webViewRoutePattern(): String =
    NavigationRoute.WebView.route + "/{title}/{url}/{screen}/{content}/{previous_screen}"
