/*
 * Holds each destination's route string, built from the Screen enum.
 */
package com.cyralin.whatsnew.presentation

internal sealed class NavigationRoute(val route: String) {
    /**
     * Screen.WhatsNew.name is "WhatsNew", so the route is "whatsnew".
     */
    data object WhatsNew : NavigationRoute(Screen.WhatsNew.name.lowercase())
}
