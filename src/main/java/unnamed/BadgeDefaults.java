package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

public final class BadgeDefaults {

    public static final BadgeDefaults INSTANCE = new BadgeDefaults();

    public final InteractionFactory defaultBadgeStyleProvider() {
        return new BadgeDefaultStyleProvider();
    }

    /**
     * Builds a new instance on every call: a red error label with empty text, the default text
     * style, the popup on the left, and a fixed 56 dp box.
     */
    public final BadgeConfiguration defaultConfiguration() {
        return new BadgeConfiguration(new BadgeContentConfiguration(new IconConfiguration(null, new IconConfig(null, null, null, null, null, 30, null), null, 5, null), new ErrorLabel(null, new TextContent(""), new LabelStyleConfiguration(new ShimmerValue.ColorValue(Color.Companion.getRed_0d7_KjU(), null), new LabelTextStyle.StyleRef(TextStyle.Companion.getDefault()), null, 4, null), null, 9, null), PopupPosition.LEFT), new Box(new BoxConfig(new SizeSpec.Fixed(new DimensionConstraint(Dp.constructor_impl(56.0f), 0.0f, null, 6, null), null, 2, null), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null), null, 4, null);
    }
}
