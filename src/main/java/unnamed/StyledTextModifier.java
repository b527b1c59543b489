/*
 * Adjusts a card's style after the base modifier has run. In preview mode with a typography given,
 * the text style becomes a copy carrying typography.c(); otherwise the base result is returned
 * unchanged.
 */
package unnamed;

/**
 * A modifier that, in preview mode, replaces the text style with one taken from the given typography.
 */
public final class StyledTextModifier extends StyleModifier {

    public StyledTextModifier(boolean shouldBeInPreview) {
        super(shouldBeInPreview);
    }

    @Override
    public CardStyle2 applyStyle(AdaptiveCardModel adaptiveCardModel, CardStyle2 cardStyle, q typography) {
        adaptiveCardModel.getClass();
        cardStyle.getClass();
        CardStyle2 style =  super.applyStyle(adaptiveCardModel, cardStyle, typography);

        Boolean preview = StyleModifiers.isPreview(adaptiveCardModel);
        // Outside preview mode, or when typography is null, the style from super is kept as is.
        if (preview) {
            if (typography != null) {
                // Only the text style is replaced here; the other literal arguments are passed
                // through to copy$default.
                return CardStyle2.copy$default(style, TextStyle3.copy$default(style.getTextStyle(), typography.c(),
                        0, 0, null, null, false, 62, null),
                        null, null, 0.0f, null,
                        null, null, null, null, null, null,
                        null, null, null,
                        0.0f, 0.0f, null, 0.0f, null, null,
                        0.0f, 0.0f, null, 8388606, null);

            }
        }
        return style;
    }

    public static final int defaultFlags = StyleModifier.defaultFlags;
}
