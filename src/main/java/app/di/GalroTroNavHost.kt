/*
 * Builds the SDK's Compose navigation graph. navHost creates a NavHost that opens on "authorising"
 * and hands its builder to buildGraph. buildGraph registers four fixed screens, one web-view
 * destination per entry in EventScreens.tabs, and an event-details destination. The optional
 * back-button listener reaches only some of these screens.
 */
package app.di

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.authorising.AuthorisingScreen
import app.eventstrings.MyEventsScreen
import app.eventstrings.PastEventsScreen
import app.events.EventScreens
import app.events.navArguments
import app.events.requireStringArgument
import app.text.UnauthorisedDeviceScreen
import app.tickets.EventDetailsScreen
import app.tickets.EventScreenMode
import app.webview.WebViewOperationData
import app.webview.WebViewScreen
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener

/**
 * The navigation host for the SDK screens, starting at the "authorising" destination.
 *
 * @param navController The [NavHostController] driving the navigation.
 * @param modifier Compose UI modifier.
 * @param listener Optional back button listener handed on to the screens.
 */
@Composable
fun navHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    listener: GalroTroSDKBackButtonListener? = null,
) {
    // The start destination must equal a route that buildGraph registers, here the "authorising"
    // composable.
    NavHost(
        navController = navController,
        startDestination = "authorising",
        modifier = modifier
    ) {
        // `this` is the NavHost's graph builder, so every destination added in buildGraph lands in
        // this host.
        buildGraph(listener, this)
    }
}

/**
 * Registers the SDK destinations on [navGraphBuilder].
 */
@OptIn(ExperimentalMaterialApi::class)
fun buildGraph(listener: GalroTroSDKBackButtonListener?, navGraphBuilder: NavGraphBuilder) =
    with(navGraphBuilder) {
        composable(route = "authorising") { AuthorisingScreen(listener) }
        composable(route = "myEvents") { MyEventsScreen(listener) }
        // Unlike its fixed neighbours, this screen is not given the listener.
        composable(route = "pastEvents") { PastEventsScreen() }
        composable(route = "unauthorisedDevice") { UnauthorisedDeviceScreen(listener) }
        // Every tab reads both eventId and ticketId from its back-stack entry.
        // tab.operationConstructor turns them into the operation that WebViewScreen shows.
        EventScreens.tabs.forEach { tab ->
            composable(
                route = tab.routePattern,
                arguments = tab.arguments,
            ) { backStackEntry ->
                WebViewScreen(
                    tab.operationConstructor(
                        WebViewOperationData(
                            eventId = backStackEntry.requireStringArgument("eventId"),
                            ticketId = backStackEntry.requireStringArgument("ticketId"),
                        )
                    )
                )
            }
        }
        // The screenMode path segment is parsed with the enum's valueOf, so a segment that names
        // no constant throws IllegalArgumentException.
        composable(
            route = "eventDetails/{eventId}/{screenMode}",
            arguments = navArguments,
        ){ backStackEntry ->
            EventDetailsScreen(
                backStackEntry.requireStringArgument("eventId"),
                EventScreenMode.valueOf(backStackEntry.requireStringArgument("screenMode")),
            )
        }
    }
