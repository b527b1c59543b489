/*
 * Singleton that supplies the default button appearance. defaultStyle builds a ButtonIcon from
 * four parts: a box with a 56 dp width constraint, an empty-text label in opaque black with the
 * default text style, a default icon configuration, and a popup at LEFT.
 * defaultButtonStyleProvider returns a DefaultButtonStyleProvider, which calls defaultStyle.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.DpKt;

import kotlin.collections.CollectionsKt;

public final class ButtonDefaults2 {
    public static final ButtonDefaults2 INSTANCE = new ButtonDefaults2();

    public final ViewFactory defaultButtonStyleProvider() {
        return new DefaultButtonStyleProvider();
    }

    /**
     * Builds new objects on every call, so no two callers share style instances.
     */
    public final ButtonIcon defaultStyle() {
        // Only the first width constraint carries a value, 56 dp; the second passes zero for both
        // of its numbers.
        Box box2 = new Box(new BoxConfig(new SizeSpec.ConstrainedWidth(new DimensionConstraint(DpKt.getDp(56.0f), 0.0f, null, 6, null), new DimensionConstraint(0.0f, 0.0f, null, 7, null)), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null);
        PopupPosition popupPosition2 = PopupPosition.LEFT;
        IconConfig iconConfig2 = new IconConfig();
        IconConfiguration iconConfiguration2 = new IconConfiguration(null, iconConfig2, new AccessibilityConfiguration());
        TextContent textContent2 = new TextContent("");
        TextStyle textStyle2 = TextStyle.Companion.getDefault();
        // 0xFF000000 is opaque black in ARGB: full alpha, zero red, green and blue.
        ErrorLabel label2 = new ErrorLabel(null, textContent2, new LabelStyleConfiguration(new ShimmerValue.ColorValue(ColorKt.Color(0xFF000000), null), new LabelTextStyle.StyleRef(textStyle2), CollectionsKt.emptyList()), null, 9, null);
        return new ButtonIcon(box2, label2, iconConfiguration2, popupPosition2);
    }
}
