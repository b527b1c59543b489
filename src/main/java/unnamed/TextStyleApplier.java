/*
 * Style transformer that copies a BlogStyle when StyleConditions.applies to the card. The copy
 * takes the theme typography's text style, or the card's own if there is none, and the default
 * from StyleDefaults. When the condition fails, the style is returned unchanged.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TextStyleApplier implements StyleTransformer {
    @Override
    public StyleSpec transform(AdaptiveCardModel adaptiveCardModel, StyleSpec styleSpec, ThemeTypography typography) {
        // Casts the spec, so any StyleSpec that is not a BlogStyle throws ClassCastException.
        return applyStyle(adaptiveCardModel, (BlogStyle) styleSpec, typography);
    }

    public BlogStyle applyStyle(AdaptiveCardModel adaptiveCardModel, BlogStyle blogStyle, ThemeTypography typography) {
        if (StyleConditions.applies(adaptiveCardModel)) {
            TextConfig textConfig = blogStyle.getTextConfig();
            TextStyle style;
            // Fall back to the card's own text style when the theme provides none.
            if (typography == null || (style = typography.getTextStyle()) == null) {
                style = blogStyle.getTextConfig().getTextStyle();
            }
            return BlogStyle.copy(blogStyle, TextConfig.copy(textConfig, style, 0, 0, null, null, false, 62, null), null, null, 0.0f, 0.0f, 0.0f, null,
                    null, null, null, StyleDefaults.Companion.getDefault(), 1022, null);
        }
        return blogStyle;
    }
}
