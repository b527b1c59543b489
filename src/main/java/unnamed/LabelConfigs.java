/*
 * Builds a Compose label description from a text, a style, a container color and optional padding
 * and line limits. The result is an ErrorLabel that joins a rounded background box, the text, a
 * truncating text style and accessibility data keyed by externalID. The work runs inside a
 * replaceable composer group and an optional trace section, and both are closed on each return
 * path.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

/**
 * Standard label configuration.
 */
public abstract class LabelConfigs {
    // Returns null when there is no text to show.
    public static final ErrorLabel standardLabelConfiguration(String text, TextStyle textStyle, long containerColor, Padding padding, int maxLines, int minLines, String externalID, Composer composer, final int changed, final int defaults) {
        textStyle.getClass();
        externalID.getClass();
        // The same key is used for the trace event, and every return path below must reach
        // endReplaceGroup to keep the composer balanced.
        composer.startReplaceGroup(1657159452);

        // Bits in defaults mark the parameters the caller left out: 0x8 for padding, 0x10 for
        // maxLines and 0x20 for minLines. For example, defaults 0x18 gives zero padding and
        // maxLines 1 but keeps the minLines that was passed.
        final Padding resolvedPadding = (defaults & 0x8) != 0x0 ? new Padding(0.0f) : padding;

        final int resolvedMaxLines = (defaults & 0x10) != 0x0 ? 1 : maxLines;

        final int resolvedMinLines = (defaults & 0x20) != 0x0 ? 1 : minLines;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1657159452, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.standardLabelConfiguration (StandardLabelConfiguration.kt:27)");
        }
        // Null text yields no label, but the trace and the group are still closed first.
        if (text == null) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return null;
        }

        final TextContent textContent = new TextContent(text);

        final SizeSpec.RoundedBackground roundedBackground = new SizeSpec.RoundedBackground();

        Box clippedRectButton = new Box(new BoxConfig(roundedBackground, resolvedPadding, null, null, false, 0L, 60, null), null, null, null, null, 30, null);

        final LabelTextStyle.StyleRef styleRef = new LabelTextStyle.StyleRef(textStyle);

        final ShimmerValue.ColorValue colorValue = new ShimmerValue.ColorValue(containerColor, null);

        // The minimum line count comes first, then the maximum.
        TextLayoutOption.Truncate truncate = new TextLayoutOption.Truncate(resolvedMinLines, resolvedMaxLines, true);

        final List vehiclePartCache = CollectionsKt.listOf(truncate);

        LabelStyleConfiguration textConfig = new LabelStyleConfiguration(colorValue, styleRef, vehiclePartCache);

        ErrorLabel errorLabel = new ErrorLabel(clippedRectButton, textContent, textConfig, new AccessibilityConfiguration(externalID, null, null, false, null, false, false, 126, null));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorLabel;
    }
}
