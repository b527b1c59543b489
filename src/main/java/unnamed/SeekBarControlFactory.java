/*
 * A singleton SeekBarControl whose skin uses only the color set and the label text style; it
 * ignores the state, scheme and shape arguments. getSkinKey returns a fixed key string.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class SeekBarControlFactory implements SeekBarControl {
    public static final SeekBarControlFactory INSTANCE = new SeekBarControlFactory();

    @Override // unnamed.SeekBarControl
    public SeekBarSkin createSkin(ColorSet colors, ThreeColorState states, StickyColorScheme scheme, PlayerTextStyles textStyles, PlayerShapes elevations) {
        // The primary color fills both the first and third slots and the fourth is transparent;
        // the remaining literals are passed unchanged.
        return new SeekBarSkin(colors.getPrimaryColor(), colors.getSecondaryColor(), colors.getPrimaryColor(), Color.Companion.getTransparent_0d7_KjU(), colors.getTertiaryColor(), 0.0f, colors.getSurfaceColor(), textStyles.getLabelStyle(), 32, null);
    }

    @Override // unnamed.SeekBarControl
    public String getSkinKey() {
        return "base.seekBarControl";
    }
}
