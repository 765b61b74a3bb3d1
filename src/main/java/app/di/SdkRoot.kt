package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.events.EmptyRoute
import app.events.NavControllerWrapper
import app.events.NavigationCommandBus
import app.events.Route
import app.events.RouteCommand
import app.events.navigateToRoute
import app.theme.SdkTheme.SdkThemeWrapper as SdkThemeContent
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener

/**
 * Internal binding method to intercept and route navigation commands
 * from the [NavigationCommandBus] via a [NavControllerWrapper].
 *
 * @param router The bus carrying the navigation commands.
 */
@Composable
internal fun NavHostController.bindRouter(router: NavigationCommandBus) {
    val navWrapper =
        NavControllerWrapper(this)

    // Keyed on the command flow, so collection restarts only when the bus exposes a different flow
    // and stops when this leaves composition. The running effect keeps the wrapper it first
    // captured.
    LaunchedEffect(router.navigationCommands) {
        router.navigationCommands.collect { command ->
            val navController = navWrapper.navHostController
            when (command) {
                is EmptyRoute -> {
                    navController.popBackStack()
                }

                is RouteCommand -> {
                    // RouteCommand goes through the navigateToRoute helper, while a plain Route
                    // navigates directly by its route string.
                    navController.navigateToRoute(command.route)
                }

                is Route -> {
                    navController.navigate(command.route)
                }
            }
        }
    }
}

/**
 * The root composable for the SDK.
 *
 * This handles setup for [SdkThemeContent] and the internal [navHost].
 * If [sdkComposable] is not provided, it sets up default navigation host behavior automatically.
 *
 * @param listener Optional back button listener handed on to the navigation host.
 * @param sdkComposable The actual content block to render inside the theme.
 */
@Composable
fun sdkRoot(
    listener: GalroTroSDKBackButtonListener? = null,
    sdkComposable: @Composable () -> Unit = {
        val navController = rememberNavController()
        navController.bindRouter(AppModule.repositoryStoreLazy.value)
        navHost(
            navController = navController,
            listener = listener,
        )
    }
) {
    // All content renders inside the theme. A caller-supplied sdkComposable replaces the default
    // navigation controller, its router binding and navHost.
    SdkThemeContent {
        sdkComposable()
    }
}
