package app.text;

/**
 * The unauthorised-device screen's texts (UnauthorisedContent from the captions, EmptyTextSource
 * until they load).
 */
public interface TextSource {
    String getTitle();

    String getSubtitle();

    String getFooter();
}
