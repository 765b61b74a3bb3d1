/*
 * Base for ticket routes, where each subclass supplies a path prefix and a function turning
 * WebViewOperationData into a WebViewEvent.
 */
package app.events

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.webview.WebViewEvent
import app.webview.WebViewOperationData

abstract class TicketRoute(
    val path: String,
    val operationConstructor: (WebViewOperationData) -> WebViewEvent,
) {

    /**
     * For the path ticketResale this gives ticketResale/{eventId}/{ticketId}, and the placeholders
     * must match the argument names below.
     */
    val routePattern = "$path/{eventId}/{ticketId}"

    private val eventIdArgument =
        navArgument("eventId") {
            type = NavType.Companion.StringType
        }

    private val ticketIdArgument =
        navArgument("ticketId") {
            type = NavType.Companion.StringType
        }

    val arguments = listOf(eventIdArgument, ticketIdArgument)
}
