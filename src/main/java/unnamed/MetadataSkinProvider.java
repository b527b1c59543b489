/*
 * Stateless singleton that builds the default MetadataSkin under the key
 * base.metadataControl.skin. It takes colors from the color set and text styles from the text
 * variants; the color state, scheme and shapes are not read.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

public final class MetadataSkinProvider implements SeekBarControl {
    public static final MetadataSkinProvider INSTANCE = new MetadataSkinProvider();
    public static final String SKIN_KEY = "base.metadataControl.skin";

    @Override
    public MetadataSkin createSkin(ColorSet colorSet, ThreeColorState colorState, StickyColorScheme colorScheme, PlayerTextStyles textVariants, PlayerShapes shapes) {
        // All three colors come from the same getColor accessor, so title, subtitle and secondary
        // text share the set's one color.
        long titleColor = colorSet.getColor();
        long subtitleColor = colorSet.getColor();
        long secondaryColor = colorSet.getColor();
        TextStyle title = textVariants.getTitle();
        TextStyle subtitle = textVariants.getSubtitle();
        // Secondary text reuses the subtitle style; the variants offer no separate secondary style
        // here.
        TextStyle secondary = textVariants.getSubtitle();
        // Dp.constructor_impl yields a Dp value stored as a float, used here for the three
        // zero-size slots.
        float zeroDp = Dp.constructor_impl(0.0F);

        return new MetadataSkin(
                titleColor,
                title,
                subtitleColor,
                subtitle,
                secondaryColor,
                secondary,
                zeroDp,
                zeroDp,
                zeroDp,
                0.0F,
                512,
                null
        );
    }

    @Override
    public String getSkinKey() {
        return SKIN_KEY;
    }
}
