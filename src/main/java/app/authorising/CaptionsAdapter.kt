package app.authorising

import app.sdk.Captions

/**
 * Reads every caption once at construction, so later changes to captions are not seen.
 */
internal class CaptionsAdapter(
    captions: Captions,
) : AuthorisingCaptions {

    override val title: String = captions.title

    override val subtitle: String = captions.subtitle

    override val confirmButton: String = captions.confirmButton

    override val cancelButton: String = captions.cancelButton

    override val footnote: String = captions.footnote

    override val helpText: String = captions.helpText

    override val linkText: String = captions.linkText
}
