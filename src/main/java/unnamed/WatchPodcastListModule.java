package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

public final class WatchPodcastListModule {
    /**
     * Spacing lambda given to the decorator. It resolves spacing from the captured themes inside a
     * replace group, and the start and end group calls must stay paired around the traced section.
     */
    public static ContainerThemes.SpacingValues provideListFactory$lambda$0(ContainerThemes containerThemes, FeedLead feedLead, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(feedLead, "it");
        composer.startReplaceGroup(-2111353266);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2111353266, i, -1, "com.example.newsapp.watchpodcast.WatchPodcastEntityLayoutTopLevelListFactoryModule.provideListFactory.<anonymous> (WatchPodcastEntityLayoutTopLevelListFactoryModule.kt:40)");
        }
        // The value 6 is passed exactly as the composer flag expected by resolveSpacing.
        ContainerThemes.SpacingValues spacingValues = containerThemes.resolveSpacing(composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return spacingValues;
    }

    public final ComposableRenderer2 provideListFactory$watchpodcast_release(ListFactoryConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Two spacing sets are built. The first has 16dp and 16dp padding with a 16dp value, and
        // the second has 40dp and 16dp padding with a 24dp value. resolveSpacing chooses between
        // them.
        ContainerThemes containerThemes = new ContainerThemes(new ContainerThemes.SpacingValues(PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(16.0f), Dp.constructor_impl(16.0f)), Dp.constructor_impl(16.0f), null), new ContainerThemes.SpacingValues(PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(40.0f), Dp.constructor_impl(16.0f)), Dp.constructor_impl(24.0f), null));
        // The lambda captures the same ContainerThemes instance given to ComposeListFactory, so
        // the list and its decorator read one set of spacing values. The decorator has no
        // background treatment.
        return new ComposeListFactory(containerThemes, new TopLevelContainerDecorator(ScreenTreatment.ScreenTreatmentNoBackground, null, null,
                (feedLead, composer, changed) -> provideListFactory$lambda$0(containerThemes, (FeedLead) feedLead, (Composer) composer, ((Integer) changed).intValue()),
                6, null), null, configuration, null, 20, null);
    }
}
