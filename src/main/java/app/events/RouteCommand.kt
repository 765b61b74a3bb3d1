package app.events

/**
 * A navigation to a destination that navigateToRoute resolves.
 */
interface RouteCommand : NavigationCommand {
    val route: String
}
