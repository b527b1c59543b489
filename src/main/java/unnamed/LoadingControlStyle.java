/*
 * Builds the seek-bar control spec for a loading state under a fixed skin key. Its size comes from
 * the given button style and its colours from the colour set and the shared palette.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

final public class LoadingControlStyle implements SeekBarControl {

    public final PlayerButtonStyle style;

    public LoadingControlStyle(PlayerButtonStyle style) {
        this.style = style;
    }

    @Override
    public String getSkinKey() {
        return "abc.loading.control";
    }

    @Override
    public SeekBarControlSpec createSkin(ColorSet colorSet,
                                ThreeColorState colorScheme,
                                StickyColorScheme stickyColorScheme,
                                PlayerTextStyles textStyles,
                                PlayerShapes shapes
    ) {
        // Of the colour inputs, only colorSet is read; the track colour comes from the shared
        // palette instead.
        long shapeColour = colorSet.getBackground();
        long trackColor = ColorPalette.INSTANCE.getUnplayedLight();
        float sizeDp = style.getSize();
        float iconSizeDp = style.getIconSize();
        // The track line width is fixed at 2 dp whatever the button style.
        float lineWidthDp = Dp.constructor_impl(2.0f);
        float verticalPadding = 0.0f;
        // mask 80 leaves the fifth and seventh arguments at their defaults
        return new SeekBarControlSpec(shapeColour,
                sizeDp,
                iconSizeDp,
                trackColor,
                0L,
                lineWidthDp,
                verticalPadding,
                80,
                null);
    }
}
