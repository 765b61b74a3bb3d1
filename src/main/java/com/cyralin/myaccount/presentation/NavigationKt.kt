/*
 * Registers the two destinations of the account graph as NavGraphBuilder extensions. The web view
 * destination takes its route from webViewRoutePattern and declares each placeholder as a string
 * argument. It passes the parsed back stack entry and two logo icons to CityWebViewScreen. The
 * account destination binds the shared view model to MyAccountScreen. Both destinations forward
 * the navigate-up and settings callbacks supplied by the nav host.
 */
package com.cyralin.myaccount.presentation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import com.cyralin.myaccount.R
import com.cyralin.myaccount.presentation.main.MyAccountViewModel
import com.cyralin.myaccount.presentation.screen.MyAccountScreen
import com.cyralin.webview.screen.CityWebViewScreen
import com.cyralin.webview.screen.parseScreenParams
import com.cyralin.common.R as CommonR

fun NavGraphBuilder.cityWebViewScreen(
    onNavigateUp: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // These argument names match the placeholders in webViewRoutePattern, which lets
    // parseScreenParams read the values that handleNavigation filled in.
    composable(
        route = webViewRoutePattern(),
        arguments = listOf(
            navArgument("title") { type = NavType.StringType },
            navArgument("url") { type = NavType.StringType },
            navArgument("screen") { type = NavType.StringType },
            navArgument("content") { type = NavType.StringType },
            navArgument("previous_screen") { type = NavType.StringType },
        ),
        enterTransition = {
            slideInHorizontally(animationSpec = tween(700)) { it / 2 } +
                    fadeIn(animationSpec = tween(700), initialAlpha = 0f)
        },
        exitTransition = {
            slideOutHorizontally(animationSpec = tween(700)) { it / 2 } +
                    fadeOut(animationSpec = tween(700), targetAlpha = 0f)
        },
        content = { entry ->
            CityWebViewScreen(
                arguments = entry.parseScreenParams(),
                onNavigateUp = onNavigateUp,
                onSettingsClick = onSettingsClick,
                leftIcon = painterResource(CommonR.drawable.logo),
                rightIcon = painterResource(CommonR.drawable.logo_ticket),
            )
        }
    )
}

fun NavGraphBuilder.myAccountScreen(
    viewModel: MyAccountViewModel,
    onNavigateUp: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // No arguments or transitions are set, so this route uses the NavHost defaults.
    composable(
        route = NavigationRoute.MyAccount.route,
        content = {
            MyAccountScreen(
                viewModel = viewModel,
                onNavigateUp = onNavigateUp,
                onSettingsClick = onSettingsClick,
            )
        }
    )
}
