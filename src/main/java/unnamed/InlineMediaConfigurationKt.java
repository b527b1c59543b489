/*
 * Builds the layout for a feed item's inline media as a Compose-time BlockStack in overlay
 * orientation. The thumbnail always comes first. On top of it go an optional duration badge, an
 * optional live badge and an optional content-state badge, each anchored at the bottom start.
 * Every optional branch opens and closes its own replace group with a distinct key, even when it
 * emits nothing, so the composer can tell the branches apart across recompositions. Absent items
 * are dropped before the stack is built.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

public abstract class InlineMediaConfigurationKt {

    /**
     * The default box style carries a view style whose single size entry is ImageSizes size 4.
     */
    public static final Box defaultStyle() {
        return new Box(null, new ViewStyleConfiguration(null, Lists.singletonList(ImageSizes.INSTANCE.getSize4()), 1, null), null, null, null, 29, null);
    }

    public static final BlockStack inlineMediaConfiguration(FeedLead lead, ExperimentConfig config, Composer composer, int i) {
        lead.getClass();
        config.getClass();
        // Trace events are only emitted when a trace is in progress, and the matching end call is
        // guarded the same way.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(648807291, i, -1,
                    "com.example.feed.compose.news.components.providers.containers.inlineMediaConfiguration (InlineMediaConfiguration.kt:30)");
        }
        final DurationBadge videoLength = ElementAccessors.getVideoLength((AdaptiveCardModel.Element2.CardData) lead.detail());
        IconSpec liveBadge = ElementAccessors.getLiveBadge((AdaptiveCardModel.Element2.CardData) lead.detail());
        AspectRatio ratio = ((AdaptiveCardModel.Element2.AdaptiveCard2) lead.detail()).getAttributes().getAspectRatio();
        // A card with no aspect ratio falls back to the default preset, so the thumbnail always
        // gets a width constraint with a ratio.
        if (ratio == null) {
            ratio = AspectRatio.AspectRatioPreset.DefaultRatio.INSTANCE;
        }
        Box containersBox = defaultStyle();
        Orientation3 orientation = Orientation3.OVERLAY;
        Thumbnail thumbnail = ElementAccessors.getThumbnail((AdaptiveCardModel.Element2.CardData) lead.detail());
        LayoutItem liveItem = null;
        // The thumbnail is fixed at width 147 and built without any condition, so the stack is
        // never empty.
        LayoutItem thumbnailItem = Layouts.wrap(ThumbnailComponents.thumbnailConfiguration(thumbnail, new SizeSpec.Constraint.Width(new Dimension3(147.0F, null, 2, null), ratio), null, null, null, composer, 0, 28), null, null, null, 7, null);
        LayoutItem durationItem;
        if (videoLength != null) {
            composer.startReplaceGroup(1266049406);
            // Only the bits of i under mask 0x70 are forwarded, with fixed flags ORed in, so the
            // badge sees the caller's change state for config.
            durationItem = Layouts.wrap(DurationBadgeContainersKt.durationBadgeConfiguration(videoLength, config, new Padding(4.0F, 0.0F, 0.0F, 4.0F, 6, null), null, composer, i & 0x70 | 0x180, 8),
                    PopupPosition.BOTTOM_START, null, null, 6, null);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1266049405);
            composer.endReplaceGroup();
            durationItem = null;
        }
        // Any badge whose key is not badge:liveOnThumbnail is discarded, so only that badge
        // becomes the live item.
        if (liveBadge == null || !ObjectEquality.areEqual(liveBadge.getKey(), "badge:liveOnThumbnail")) {
            liveBadge = null;
        }
        if (liveBadge == null) {
            composer.startReplaceGroup(1266423823);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1266423824);
            liveItem = Layouts.wrap(BadgeComponents.badgeConfiguration(liveBadge, config,
                    config.getTypography(((WindowWidthSizeClass) composer.consume(AppTheme.localWindowSizeClass())).unbox_impl()).getBadgeStyle(), 0L,
                    config.getColors().getBadgeBackground(), Lists.singletonList(ImageSizes.INSTANCE.getSize4()), null, new Padding(4.0F, 2.0F), null, null, composer,
                    i & 0x70 | 0xc00000, 840), PopupPosition.BOTTOM_START, null, null, 6, null);
            composer.endReplaceGroup();
        }
        IconSpec contentStateBadge = ElementAccessors.getContentStateBadge((AdaptiveCardModel.Element2.CardData) lead.detail());
        LayoutItem contentStateItem;
        if (contentStateBadge == null) {
            composer.startReplaceGroup(1267038119);
            composer.endReplaceGroup();
            contentStateItem = null;
        } else {
            composer.startReplaceGroup(1267038120);
            final BadgeConfiguration badge = LiveBadges.liveBadgeConfiguration(contentStateBadge, config, new Padding(4.0F, 0.0F, 0.0F, 4.0F, 6, null), new Padding(4.0F, 2.0F), "ABC_LIVE_BADGE_V2",
                    composer, i & 0x70 | 0x6d80, 0);
            // liveBadgeConfiguration may return null, in which case no item is added even though
            // the group was opened.
            contentStateItem = badge != null ? Layouts.wrap(badge, PopupPosition.BOTTOM_START, null, null, 6, null) : null;
            composer.endReplaceGroup();
        }
        // Example: a video with no badges gives a list of just the thumbnail and the duration
        // item.
        List list = CollectionsKt.listOfNotNull(new LayoutItem[]{thumbnailItem, durationItem, liveItem, contentStateItem});
        BlockStack stack = new BlockStack(containersBox, null, orientation, null, 0.0F, null, list, 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stack;
    }
}
