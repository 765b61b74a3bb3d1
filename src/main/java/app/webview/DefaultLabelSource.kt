package app.webview

/** The web view screen's texts until the captions load: empty. */
class DefaultLabelSource : LabelSource {
    override val title = ""
    override val subtitle = ""
    override val footer = ""
}
