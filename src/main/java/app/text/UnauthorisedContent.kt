/*
 * Adapts the not-authorised captions to TextSource, shifting them down one slot: the header
 * becomes the subtitle and the body the footer.
 */
package app.text

import app.sdk.Captions

class UnauthorisedContent(captions: Captions) : TextSource {
    private val title: String = captions.notAuthorisedHeader
    private val subtitle: String = captions.notAuthorisedBody
    override fun getTitle(): String = "Unauthorised device screen picture"
    override fun getSubtitle(): String = title
    override fun getFooter(): String = subtitle
}
