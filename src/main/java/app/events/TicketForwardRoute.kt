/*
 * Ticket forward route, whose operation wraps WebView data in a Failed event.
 */
package app.events

import app.webview.WebViewEvent
import app.webview.WebViewOperationData

object TicketForwardRoute: TicketRoute(
                                    path ="ticketForward",
                                    operationConstructor = ::toOperation
)

/**
 * File-private, so it does not clash with the same-named functions in other route files.
 */
private fun toOperation(data: WebViewOperationData) =
    WebViewEvent.Failed(data)
