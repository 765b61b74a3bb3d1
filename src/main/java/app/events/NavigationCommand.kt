package app.events

/**
 * What the SDK's NavigationCommandBus carries to its navigation host: a route, or back.
 */
interface NavigationCommand
