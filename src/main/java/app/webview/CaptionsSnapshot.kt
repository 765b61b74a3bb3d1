/*
 * Copies the three error captions once at construction and exposes them as labels: header as
 * title, body as subtitle, refresh text as footer.
 */
package app.webview

import app.sdk.Captions

class CaptionsSnapshot(captions: Captions) : LabelSource {
    val primaryCaption = captions.errorRefresh
    val secondaryCaption = captions.errorHeader
    val tertiaryCaption = captions.errorBody

    override val title: String
        get() = secondaryCaption
    override val subtitle: String
        get() = tertiaryCaption
    override val footer: String
        get() = primaryCaption
}
