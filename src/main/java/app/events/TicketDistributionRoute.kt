/*
 * Ticket distribution route, whose operation wraps WebView data in an Opened event.
 */
package app.events

import app.webview.WebViewEvent
import app.webview.WebViewOperationData

object TicketDistributionRoute :TicketRoute(
        path ="ticketDistribution",
            operationConstructor = ::toOperation
)


/**
 * Private to this file, so each route file can declare its own toOperation.
 */
private fun toOperation(data:WebViewOperationData)=
    WebViewEvent.Opened(data)
