/*
 * Ticket resale route, whose operation wraps WebView data in a Reloaded event.
 */
package app.events

import app.webview.WebViewEvent
import app.webview.WebViewOperationData

object TicketResaleRoute : TicketRoute(
                                    path ="ticketResale",
                                    operationConstructor = ::toOperation

)


/**
 * File-private, so it does not clash with the same-named functions in other route files.
 */
private fun toOperation(data:WebViewOperationData)=
    WebViewEvent.Reloaded(data)
