/*
 * Pairs an event id with a ticket id, and equality compares both.
 */
package app.webview

data class WebViewOperationData(val eventId: String, val ticketId: String)
