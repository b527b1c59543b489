/*
 * Builds the content padding for one feed card during composition. Start and end come from the
 * theme's content padding, resolved for layout direction and against the local horizontal margin.
 * Bottom is the content bottom plus the local gutter. Cards that matchesAny accepts get no top
 * padding, and all others get the local top spacing plus a tag-based top spacing. The whole call
 * sits in one replace group, which must be closed on both return paths.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.reflect.KClass;

public final class FeedListPaddingProvider implements PaddingProvider {

    @Override // unnamed.PaddingProvider
    public final PaddingValues getPadding(AdaptiveCardModel data, ContainerThemes.SpacingValues spacingValues, Composer composer, int i) {
        composer.startReplaceGroup(-1348124725);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1348124725, i, -1, "com.evtetec.abcnews.application.componentfeed.CommonComponentFeedListPaddingProvider.providePaddingValues (CommonComponentFeedListPaddingProvider.kt:31)");
        }
        // Checks the card against five classes, and a hit sets the top padding to zero.
        boolean match = matchesAny(data, (Iterable) CollectionsKt.listOf(new KClass[]{ClassRefs.kotlinClass(AbcArticleEmbedComponentDetail.class), ClassRefs.kotlinClass(VideoComponentData.class), ClassRefs.kotlinClass(LeadImmersivePhotoModel.class), ClassRefs.kotlinClass(AbcBreakingNewsComponentDetail.class), ClassRefs.kotlinClass(AdaptiveCardModel.GroupItem.RegularCard.class)}));
        LayoutDirection direction = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        float gutterSize = ((Dp) composer.consume(SpacingLocals.getLocalGutter())).unbox_impl();
        float startPadding = DeviceKt.resolvePadding(PaddingKt.calculateStartPadding(spacingValues.getContentPadding(), direction), ((Dp) composer.consume(DeviceKt.getLocalHorizontalMargin())).unbox_impl());
        // With a 16dp content bottom and an 8dp gutter, the bottom padding is 24dp.
        float bottomPadding = Dp.constructor_impl(spacingValues.getContentPadding().calculateBottomPadding_D9Ej5fM() + gutterSize);
        float endPadding = DeviceKt.resolvePadding(PaddingKt.calculateEndPadding(spacingValues.getContentPadding(), direction), ((Dp) composer.consume(DeviceKt.getLocalHorizontalMargin())).unbox_impl());
        if (match) {
            // Each branch opens its own keyed group so the composer can tell the two shapes apart.
            // This branch reads no composition locals, so its group is empty.
            composer.startReplaceGroup(257200603);
            composer.endReplaceGroup();
            PaddingValues paddingValues = PaddingKt.PaddingValues_a9UjIt4(startPadding, Dp.constructor_impl(0), endPadding, bottomPadding);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the outer group opened at entry before returning.
            composer.endReplaceGroup();
            return paddingValues;
        }
        composer.startReplaceGroup(257410566);
        // Adds the local top spacing state to the spacing computed from the tags and the content
        // top padding, so 4dp plus 12dp gives a 16dp top.
        float topPadding = ((Dp) ((DpLocal) composer.consume(SpacingLocals.getLocalTopSpacing())).getState().getValue()).unbox_impl() + ItemSpacing.calculateTopSpacing(data.getTags(), spacingValues.getContentPadding().calculateTopPadding_D9Ej5fM(), composer, 0);
        PaddingValues paddingValues2 = PaddingKt.PaddingValues_a9UjIt4(startPadding, Dp.constructor_impl(topPadding), endPadding, bottomPadding);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paddingValues2;
    }

    // A cluster is judged by the content of its first item; a regular card matches
    // only when it also carries the compact gutter decoration.
    private static final boolean matchesAny(AdaptiveCardModel data, Iterable types) {
        for (Object type : types) {
            KClass kClass = (KClass) type;
            boolean matches;
            if (data instanceof AdaptiveCardModel.Element.ClusterContainer) {
                FeedLead first = (FeedLead) CollectionUtils.firstOrNull(((AdaptiveCardModel.Element.ClusterContainer) data).getItems());
                // An empty cluster yields null, which isInstance rejects, so such a cluster
                // matches none of the types.
                matches = kClass.isInstance(first != null ? first.getContent() : null);
            } else if (data instanceof AdaptiveCardModel.GroupItem.RegularCard) {
                boolean contains = ((AdaptiveCardModel.GroupItem.RegularCard) data).getTags().contains("decoration:compactGutterSpacing");
                matches = kClass.isInstance(data) && contains;
            } else {
                matches = kClass.isInstance(data);
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }
}
