/*
 * Composable helper that builds a secondary-text label configuration for podcast content, or
 * returns null when no text source is given. Bits of defaults choose fallback values: the bit 4
 * sets four lines, 8 a default Padding, and 0x10 an empty test tag.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class PodcastTextConfigFactory {
    public static final ErrorLabel podcastSecondaryTextConfiguration(SecondaryTextSource primaryTextSource, ExperimentConfig experimentConfig, int numberOfLines, Padding alignments, String showOtherOption, Composer composer, int changed, int defaults) {
        int lines = (defaults & 4) != 0 ? 4 : numberOfLines;
        ErrorLabel errorLabel = null;
        Padding padding = (defaults & 8) != 0 ? new Padding(0.0f, 1, null) : alignments;
        String testTag = (defaults & 0x10) != 0 ? "" : showOtherOption;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1761712519, changed, -1, "com.example.newsapp.compose.components.providers.containers.podcast.podcastSecondaryTextConfiguration (PodcastSecondaryTextConfiguration.kt:18)");
        }
        // Each branch opens and closes a replace group with its own key, so the composer keeps the
        // null and non-null layouts apart across recompositions.
        if (primaryTextSource == null) {
            composer.startReplaceGroup(1322953111);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1322953112);
            // Typography depends on the current window width size class, read from its composition
            // local.
            ThemeTypography typography = experimentConfig.typographyFor(((WindowWidthSizeClass) composer.consume(WindowSizeLocals.getLocalWindowWidthSizeClass())).unbox_impl());
            long color = experimentConfig.colors().secondaryText();
            // The style is always titleExtraLarge from that typography, and the color is always
            // the experiment's secondary text color.
            errorLabel = LabelConfigs.standardLabelConfiguration(primaryTextSource.getText(), typography.titleExtraLarge(), color, padding, 4, lines, testTag, composer,
                    changed & 0x1c00 | 0x6000 | changed << 9 & 0x70000 | changed << 6 & 0x380000, 0);
            composer.endReplaceGroup();
        }
        // Tracing is ended only when it is in progress, matching the check before traceEventStart.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return errorLabel;
    }
}
