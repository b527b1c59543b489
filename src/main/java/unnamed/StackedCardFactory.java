/*
 * Builds the stacked card content for a feed lead during composition, using the theme's alternate
 * or default color.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;

public final class StackedCardFactory {
    public final Function1 onConfigure;
    public final OverflowMenuConfigurationFactory settings;
    public final ExperimentConfig theme;

    public StackedCardFactory(ExperimentConfig theme, OverflowMenuConfigurationFactory settings, Function1 onConfigure) {
        this.theme = theme;
        this.settings = settings;
        this.onConfigure = onConfigure;
    }

    public StackContent create(FeedLead feedLead, Composer composer, int i) {
        // Opens a replace group that is closed just before return. Trace events start and end only
        // while a trace is in progress.
        composer.startReplaceGroup(224052809);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(224052809, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.StackedCardConfigurationFactory.create (StackedCardConfigurationFactory.kt:23)");
        }
        long j;
        // The alternate color is used when ColorMode reports alternate for this composer;
        // otherwise the default color is used.
        if (ColorMode.INSTANCE.isAlternate(composer, 6)) {
            j = this.theme.getColors().getAlternateColor();
        } else {
            j = this.theme.getColors().getDefaultColor();
        }
        // The style uses a rounded background, the chosen color and a single-size image list. i &
        // 14 keeps only the 2, 4 and 8 bits of the caller's int before passing it on; for example,
        // 31 becomes 14.
        StackContent content = StackedCardContent.create(feedLead, this.theme, this.settings, StackedCardContent.createStyle(feedLead, this.onConfigure, new SizeSpec.RoundedBackground(null, 1, null), j, CollectionHelpers.listOf(ImageSizes.INSTANCE.getSize10()), composer, i & 14), composer, i & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return content;
    }
}
