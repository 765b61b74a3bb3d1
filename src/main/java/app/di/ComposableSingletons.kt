/*
 * Holds two navigation destination bodies as static composable lambdas. The first shows past
 * events; the second reads eventId and screenMode from the back-stack entry and opens the event
 * details.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.eventstrings.PastEventsScreen
import app.events.requireStringArgument
import app.tickets.EventDetailsRoute
import app.tickets.EventScreenMode

internal object ComposableSingletons {
    @JvmField
    val lambda0: @Composable (NavBackStackEntry) -> Unit = {
        PastEventsScreen()
    }
    /**
     * screenMode is matched ignoring case, and any value other than PAST gives FUTURE; for example
     * "past" maps to PAST and "archive" to FUTURE.
     */
    @JvmField
    val lambda1: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
        val eventId = navBackStackEntry.requireStringArgument("eventId")
        val screenMode = navBackStackEntry.requireStringArgument("screenMode")

        EventDetailsRoute(
            eventId, if (screenMode.equals("FUTURE", ignoreCase = true)) EventScreenMode.FUTURE else if (screenMode.equals("PAST", ignoreCase = true)) EventScreenMode.PAST else EventScreenMode.FUTURE
        )
    }
}
