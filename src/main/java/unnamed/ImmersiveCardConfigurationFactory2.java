/*
 * Assembles the UI configuration objects for an immersive card: a full-size thumbnail image, a
 * full-size box with a three-color linear gradient, and a primary and a secondary text label. Each
 * method builds and returns new objects, reading colors from a CardStyleConfig. The two label
 * builders pass their int argument to Compose tracing and bracket the construction with
 * traceEventStart and traceEventEnd, each gated on isTraceInProgress.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

public abstract class ImmersiveCardConfigurationFactory2 {
    /**
     * The image fills its box, carries the accessibility id immersiveCardThumbnail and shows the
     * thumbnail read from the item's detail, which must be an AdaptiveCardModel.Item.CardData or
     * the cast throws ClassCastException.
     */
    public static final ImageConfiguration immersiveCardConfiguration(CardItem item) {
        item.getClass();
        Box box = new Box(new BoxConfig(SizeSpec.FillSize.INSTANCE, null, null, null, false, 0L, 62, null), null, null, null, null, 30, null);
        AccessibilityConfiguration accessibilityConfiguration = new AccessibilityConfiguration("immersiveCardThumbnail", null, null, false, null, false, false, 126, null);
        ImageContentConfiguration imageContentConfiguration = new ImageContentConfiguration(ElementAccessors.getThumbnail((AdaptiveCardModel.Item.CardData) item.detail()), null, null, null, 14, null);
        return new ImageConfiguration(box, null, imageContentConfiguration, accessibilityConfiguration, 2, null);
    }

    /**
     * Gradient colors come from config.colors() in the order gradientStart, gradientMiddle,
     * gradientEnd, so list order sets stop order; 90.0f is passed as the gradient's second
     * argument.
     */
    public static final Box immersiveCardStyle(CardStyleConfig config) {
        config.getClass();
        return new Box(new BoxConfig(SizeSpec.FillSize.INSTANCE, null, null, null, false, 0L, 62, null), new ViewStyleConfiguration(new Background.LinearGradientBackground(CollectionsKt.listOf(new ColorReference.ColorValue[]{new ColorReference.ColorValue(config.colors().gradientStart(), null), new ColorReference.ColorValue(config.colors().gradientMiddle(), null), new ColorReference.ColorValue(config.colors().gradientEnd(), null)}), 90.0f), null, 2, null), null, null, null, 28, null);
    }

    /**
     * Primary label: the text in the primaryText color with the caller's labelTextStyle,
     * truncation options built from Truncate(0, 3, ...), inside a rounded-background box.
     */
    public static final ErrorLabel primaryImmersiveLabelConfiguration(String str, CardStyleConfig config, LabelTextStyle labelTextStyle, Composer composer, int i) {
        str.getClass();
        config.getClass();
        labelTextStyle.getClass();
        // The start here and the end below are gated on the same check, so a trace opened here is
        // closed before the return.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(267145873, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.immersive.primaryImmersiveLabelConfiguration (ImmersiveCardConfigurationFactory.kt:168)");
        }
        TextContent textContent = new TextContent(str);
        Box box = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null);
        ColorReference.ColorValue colorValue = new ColorReference.ColorValue(config.colors().primaryText(), null);
        // The primary label passes 3 to Truncate where the secondary label passes 2.
        List options = SingletonListFactory.listOf(new TextLayoutOption.Truncate(0, 3, false, 5, null));
        LabelStyleConfiguration labelStyleConfiguration = new LabelStyleConfiguration(colorValue, labelTextStyle, options);
        // Both label builders use the accessibility id stackedCardTitle.
        AccessibilityConfiguration accessibilityConfiguration = new AccessibilityConfiguration("stackedCardTitle", null, null, false, null, false, false, 126, null);
        ErrorLabel errorLabel = new ErrorLabel(box, textContent, labelStyleConfiguration, accessibilityConfiguration);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return errorLabel;
    }

    /**
     * Secondary label: the text in the secondaryText color, styled from typography.titleExtraLarge
     * instead of a caller-given style, inside a rounded-background box that also carries padding.
     */
    public static final ErrorLabel secondaryImmersiveLabelConfiguration(String str, CardStyleConfig config, AppTypography typography, Composer composer, int i) {
        str.getClass();
        config.getClass();
        typography.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1717323548, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.immersive.secondaryImmersiveLabelConfiguration (ImmersiveCardConfigurationFactory.kt:192)");
        }
        TextContent textContent = new TextContent(str);
        // Unlike the primary label's box, this box adds Padding with 6.0f in its third position.
        Box box = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), new Padding(0.0f, 0.0f, 6.0f, 0.0f, 11, null), null, null, false, 0L, 60, null), null, null, null, null, 30, null);
        LabelTextStyle.StyleRef styleRef = new LabelTextStyle.StyleRef(typography.titleExtraLarge());
        ColorReference.ColorValue colorValue = new ColorReference.ColorValue(config.colors().secondaryText(), null);
        List options = SingletonListFactory.listOf(new TextLayoutOption.Truncate(0, 2, false, 5, null));
        LabelStyleConfiguration labelStyleConfiguration = new LabelStyleConfiguration(colorValue, styleRef, options);
        AccessibilityConfiguration accessibilityConfiguration = new AccessibilityConfiguration("stackedCardTitle", null, null, false, null, false, false, 126, null);
        ErrorLabel errorLabel = new ErrorLabel(box, textContent, labelStyleConfiguration, accessibilityConfiguration);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return errorLabel;
    }
}
