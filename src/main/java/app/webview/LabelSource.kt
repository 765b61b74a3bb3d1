package app.webview

/**
 * The web view screen's texts (CaptionsSnapshot from the captions).
 */
interface LabelSource {
    val title: String
    val subtitle: String
    val footer: String
}
