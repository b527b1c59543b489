/*
 * Adjusts a color scheme for an adaptive card. resolve casts the scheme and passes it to
 * applyThemeColors. Only a card whose first known tag is "theme:lightblue" or "theme:dark" gets
 * new button colors from the palette. Any other card gets its scheme back unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class ThemeColorTransformer implements ColorProvider {
    /**
     * The source of the accent and surface colors used for themed button colors.
     */
    public final ThemeSource2 palette;

    public ThemeColorTransformer(ThemeSource2 theme) {
        theme.getClass();
        this.palette = theme;
    }

    @Override
    public ColorScheme2 resolve(AdaptiveCardModel adaptiveCardModel, ColorScheme2 colorScheme2, boolean z) {
        return applyThemeColors(adaptiveCardModel, (StateValue19) colorScheme2, z);
    }

    public StateValue19 applyThemeColors(AdaptiveCardModel model, StateValue19 colorScheme, boolean transformTextColors) {
        model.getClass();
        colorScheme.getClass();
        // findFirstKnownTag is called once for each theme comparison.
        if (!ObjectEquality.areEqual(ThemeHeadersKt.findFirstKnownTag(model), "theme:lightblue") && !ObjectEquality.areEqual(ThemeHeadersKt.findFirstKnownTag(model), "theme:dark")) {
            return colorScheme;
        }
        Color.Companion companion;
        // Only the button colors change: the accent and surface colors come from the palette, and
        // the middle InteractiveColor is fully transparent. The transformTextColors flag does not
        // affect this result.
        return colorScheme.copy(colorScheme.getButtonColors()
                .copy(new InteractiveColor(this.palette.getAccentColor(), 0L, 2, null),
                new InteractiveColor((companion = Color.Companion).getTransparent_0d7_KjU(), companion.getTransparent_0d7_KjU(),
                null), new InteractiveColor(this.palette.getSurfaceColor(), 0L, 2, null)));
    }
}
