/*
 * Four kinds of web view event, each wrapping the same WebViewOperationData and exposing it
 * through getData, so callers can read the event and ticket ids without checking the subtype.
 */
package app.webview

sealed class WebViewEvent {

    abstract fun getData() : WebViewOperationData

    class Opened(private val data: WebViewOperationData) : WebViewEvent() {
        override fun getData(): WebViewOperationData = data
    }

    class Closed(private val data: WebViewOperationData) : WebViewEvent() {
        override fun getData(): WebViewOperationData = data
    }

    class Failed(private val data: WebViewOperationData) : WebViewEvent() {
        override fun getData(): WebViewOperationData = data
    }

    class Reloaded(private val data: WebViewOperationData) : WebViewEvent() {
        override fun getData(): WebViewOperationData = data
    }
}
