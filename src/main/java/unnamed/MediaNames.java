/*
 * Derives a display name for card media from the card's primary text label. It falls back to the
 * literal video when there is no label or the label's text is null. getMediaLabel returns the same
 * value.
 */
package unnamed;

public abstract class MediaNames {
    public static final String findMediaName(CardModel.Element2.CardData cardData) {
        TextLabel textLabel = ElementAccessors.getPrimaryText(cardData);
        if (textLabel != null) {
            return textLabel.getText();
        }
        return null;
    }

    public static final String getMediaNameOrDefault(CardModel.Element2.CardData cardData) {
        String mediaName = MediaNames.findMediaName(cardData);
        return mediaName == null ? "video" : mediaName;
    }

    public static final String getMediaLabel(CardModel.Element2.CardData cardData) {
        return MediaNames.getMediaNameOrDefault(cardData);
    }
}
