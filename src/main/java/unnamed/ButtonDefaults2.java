package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

public final class ButtonDefaults2 {
    public static final ButtonDefaults2 INSTANCE = new ButtonDefaults2();

    /**
     * Returns a new provider on each call, and that provider always yields defaultStyle().
     */
    public final ViewFactory defaultButtonStyleProvider() {
        return new DefaultButtonStyleProvider();
    }

    /**
     * Builds a new style on every call: a 56 dp dimension constraint, the popup on the left, and
     * an empty label in black using the default text style.
     */
    public final ButtonIcon defaultStyle() {
        ContainerBox box2 = new ContainerBox(new BoxConfig(new SizeSpec.Constrained(new DimensionConstraint(Dp.constructor_impl(56.0f), 0.0f, null, 6, null), null, 2, null), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null);
        PopupPosition popupPosition2 = PopupPosition.LEFT;
        IconConfig iconConfig2 = new IconConfig(null, null, null, null, null, 30, null);
        IconConfiguration iconConfiguration2 = new IconConfiguration(null, iconConfig2, null, 5, null);
        TextContent textContent2 = new TextContent("");
        TextStyle textStyle2 = TextStyle.Companion.getDefault();
        ContainerLabel label2 = new ContainerLabel(null, textContent2, new LabelStyleConfiguration(new ShimmerValue.ColorValue(Color.Companion.getBlack_0d7_KjU(), null), new LabelTextStyle.StyleRef(textStyle2), null, 4, null), null, 9, null);
        return new ButtonIcon(box2, label2, iconConfiguration2, popupPosition2);
    }
}
