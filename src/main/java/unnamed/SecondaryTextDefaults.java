/*
 * Composable helpers that build a secondary text label from a text source, filling omitted
 * arguments with defaults and picking the text colour by theme. The default text style is taken
 * from the configuration's styles for the current window width class. A null text source yields a
 * null label, but a replace group is still opened and closed, so both branches leave the same
 * group structure.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

public abstract class SecondaryTextDefaults {
    public static final ErrorLabel secondaryTextConfiguration(
            SecondaryTextSource textSource,
            ExperimentConfig configuration,
            TextStyle textStyle, Padding padding, int maxLines,
            String modifier,
            Composer composer, int changed, int $default
    ) {
        configuration.getClass();
        TextStyle textStyle2;
        Padding padding2;
        String modifier2;
        // Bits of $default mark omitted arguments: 4 for textStyle, 8 for padding, 16 for maxLines
        // and 32 for modifier. For example, $default = 20 takes the default style and 3 lines but
        // keeps the given padding and modifier.
        if (($default & 4) != 0) {
            // Shifting by 3 and masking with 14 moves the configuration's change bits into the
            // slot of the first parameter of defaultTextStyle.
            textStyle2 = SecondaryTextDefaults.defaultTextStyle(configuration, composer, (changed >> 3) & 14);
        } else {
            textStyle2 = textStyle;
        }
        if (($default & 8) != 0) {
            padding2 = new Padding(0.0F, 1, null);
        } else {
            padding2 = padding;
        }
        if (($default & 16) != 0) {
            maxLines = 3;
        }
        if (($default & 32) != 0) {
            modifier2 = "";
        } else {
            modifier2 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1089306733, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.secondaryTextConfiguration (SecondaryTextConfiguration.kt:21)");
        }

        ErrorLabel errorLabel;
        if (textSource == null) {
            // The two branches use distinct group keys so that Compose keeps their slot contents
            // apart.
            composer.startReplaceGroup(-1235695462);
            composer.endReplaceGroup();
            errorLabel = null;
        } else {
            composer.startReplaceGroup(-1235695461);
            // Dark theme picks the configuration's dark secondary colour, otherwise the light one.
            final long textColor = DarkThemeDetector.INSTANCE.isDarkTheme(composer, 6)
                    ? configuration.colors().darkSecondaryColor()
                    : configuration.colors().lightSecondaryColor();

            errorLabel = LabelConfigs.standardLabelConfiguration(textSource.text(), textStyle2, textColor, padding2, maxLines, 1, modifier2, composer, 0x30000 | ((changed << 3) & 0x380000) | ((changed >> 3) & 0x70) | (changed & 0xe000) | (changed & 0x1c00), 0);
            composer.endReplaceGroup();
        }

        // Closes the trace event opened above, but only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return errorLabel;
    }

    public static final TextStyle defaultTextStyle(ExperimentConfig configuration, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(930475883, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.defaultTextStyle (SecondaryTextConfiguration.kt:40)");
        }
        // The window size class is read from the composition local, so the style follows the
        // current width class.
        TextStyle textStyle = configuration.textStylesFor(((WindowWidthSizeClass) composer.consume(ApplicationTheme.localWindowSizeClass())).unbox_impl()).secondaryTextStyle();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textStyle;
    }
}
