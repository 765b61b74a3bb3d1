package app.text

/**
 * The unauthorised-device screen's texts before the captions load: all empty.
 */
class EmptyTextSource : TextSource {
    override fun getTitle(): String = ""
    override fun getSubtitle(): String = ""
    override fun getFooter(): String = ""
}
