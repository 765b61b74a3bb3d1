/*
 * Ticket donation route, whose operation wraps WebView data in a Closed event.
 */
package app.events

import app.webview.WebViewEvent
import app.webview.WebViewOperationData

object TicketDonationRoute: TicketRoute(
                                path = "ticketDonation",
                                operationConstructor = ::toOperation
)

/**
 * File-private, so it does not clash with the same-named functions in other route files.
 */
private fun toOperation(data: WebViewOperationData) =
    WebViewEvent.Closed(data)
