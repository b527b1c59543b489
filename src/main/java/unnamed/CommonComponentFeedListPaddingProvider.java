/*
 * Computes the list padding for a card model inside a Compose replace group. Start and end padding
 * come from the content padding, resolved for the layout direction and combined with the local
 * horizontal padding. Bottom padding adds the local bottom spacing, and top padding depends on the
 * model's layout kind. Tracing events wrap the work when a trace is running.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonComponentFeedListPaddingProvider implements PaddingProvider {
    @Override
    public PaddingValues getPadding(@NotNull AdaptiveCardModel model, @NotNull ContainerThemes.SpacingValues spacingProvider, @Nullable Composer composer, int $changed) {

        composer.startReplaceGroup(966759811);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(966759811, $changed, -1, "com.evtetec.abcnews.application.componentfeed.HomeUnifiedCommonComponentFeedListProvider.providePaddingValues (CommonComponentFeedListPaddingProvider.kt:89)");
        }
        // Takeover, takeover parent and topic list layouts get no top padding
        boolean noTopPadding = ContainerDecorator.isTakeover(model) || ContainerDecorator.isTakeoverParent(model) || ContainerDecorator.isTopicList(model);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        // Bottom padding is the local bottom spacing plus the content's bottom padding. For
        // example, 8dp plus 16dp gives 24dp.
        float bottomSpacing = ((Dp) composer.consume(SpacingLocals.getLocalBottomSpacing())).unbox_impl();
        float startPadding = DeviceKt.resolveHorizontalPadding(PaddingKt.calculateStartPadding(spacingProvider.getContentPadding(), layoutDirection), ((Dp) composer.consume(DeviceKt.getLocalHorizontalPadding())).unbox_impl());
        float bottomPadding = Dp.constructor_impl(bottomSpacing + spacingProvider.getContentPadding().calculateBottomPadding_D9Ej5fM());
        float endPadding = DeviceKt.resolveHorizontalPadding(PaddingKt.calculateEndPadding(spacingProvider.getContentPadding(), layoutDirection), ((Dp) composer.consume(DeviceKt.getLocalHorizontalPadding())).unbox_impl());
        PaddingValues paddingValues;
        if (noTopPadding) {
            // The two branches open groups with different keys, so Compose keeps their state
            // apart; each branch closes its own group before the outer group ends.
            composer.startReplaceGroup(-1308253017);
            composer.endReplaceGroup();
            // A topic list also loses its bottom padding. The other no-top-padding layouts keep
            // the computed bottom value.
            paddingValues = ContainerDecorator.isTopicList(model) ? PaddingKt.PaddingValues_a9UjIt4(startPadding, Dp.constructor_impl(0), endPadding, Dp.constructor_impl(0)) : PaddingKt.PaddingValues_a9UjIt4(startPadding, Dp.constructor_impl(0), endPadding, bottomPadding);
        } else {
            composer.startReplaceGroup(-1307716500);
            // Top padding is the local top spacing plus a spacing worked out from the model's tags
            // and the content's top padding.
            paddingValues = PaddingKt.PaddingValues_a9UjIt4(startPadding, Dp.constructor_impl(((Dp) ((DpLocal) composer.consume(SpacingLocals.getLocalTopSpacing())).getState().getValue()).unbox_impl() + ItemSpacing.calculateTopSpacing(model.getTags(), spacingProvider.getContentPadding().calculateTopPadding_D9Ej5fM(), composer, 0)), endPadding, bottomPadding);
            composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paddingValues;
    }
}
