/*
 * Singleton that builds the default badge configuration and hands out a provider whose create call
 * returns exactly that configuration.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.DpKt;

import kotlin.collections.CollectionsKt;

public final class BadgeDefaults {

    public static final BadgeDefaults INSTANCE = new BadgeDefaults();

    public final InteractionFactory defaultBadgeStyleProvider() {
        return new BadgeDefaultStyleProvider();
    }

    public final BadgeConfiguration defaultConfiguration() {
        // Each call builds a fresh object tree: an icon with empty settings, a label with empty
        // text in a fixed colour and the default text style, a popup positioned LEFT, and a box
        // whose width constraint starts at 56 dp.
        return new BadgeConfiguration(new BadgeContentConfiguration(new IconConfiguration(null, new IconConfig(), new AccessibilityConfiguration()), new ErrorLabel(null, new TextContent(""), new LabelStyleConfiguration(new ShimmerValue.ColorValue(ColorKt.Color(0xFFFF0000), null), new LabelTextStyle.StyleRef(TextStyle.Companion.getDefault()), CollectionsKt.emptyList()), null, 9, null), PopupPosition.LEFT), new Box(new BoxConfig(new SizeSpec.ConstrainedWidth(new DimensionConstraint(DpKt.getDp(56.0f), 0.0f, null, 6, null), new DimensionConstraint(0.0f, 0.0f, null, 7, null)), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null), new AccessibilityConfiguration());
    }
}
