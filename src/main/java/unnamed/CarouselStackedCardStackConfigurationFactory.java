/*
 * Builds a layout description for a stacked card: a clickable, vertically stacked box with a media
 * section above a text section. create remembers an interaction source for each composition
 * position, picks the background color from the screen size, and stacks the results of stackMedia
 * and stackedContent. stackMedia overlays the thumbnail with optional duration and live badges;
 * stackedContent stacks an optional title over a footer. Every builder that takes a Composer must
 * run inside a composition, because each one opens trace sections and, where it branches, replace
 * groups.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselStackedCardStackConfigurationFactory {
    /**
     * Supplies the colors, text styles and badge styling for every part of the card.
     */
    public final ExperimentConfig theme;
    /**
     * Passed through only to the footer builder in stackedContent.
     */
    public final OverflowMenuConfigurationFactory mediaLoader;
    /**
     * Invoked indirectly on card clicks, through MediaStateUtils.withFirstImage.
     */
    public final Function1 clickHandler;

    public CarouselStackedCardStackConfigurationFactory(ExperimentConfig theme, OverflowMenuConfigurationFactory mediaLoader, Function1 clickHandler) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(mediaLoader, "mediaLoader");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        this.theme = theme;
        this.mediaLoader = mediaLoader;
        this.clickHandler = clickHandler;
    }

    /**
     * Static target of the card's click lambda; it returns Unit so the lambda fits a Kotlin
     * function type.
     */
    public static Unit onCardClick(FeedLead lead, CarouselStackedCardStackConfigurationFactory factory) {
        MediaStateUtils.withFirstImage(lead, factory.clickHandler);
        return Unit.INSTANCE;
    }

    public StackContent create(final FeedLead lead, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(lead, "lead");
        // The fixed group key brackets this call's composition slots, so the start and end calls
        // must stay paired on every path.
        composer.startReplaceGroup(790384501);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(790384501, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.create (CarouselStackedCardStackConfigurationFactory.kt:51)");
        }
        // rememberedValue returns Empty only the first time this slot is composed, so one
        // MutableInteractionSource is created and then reused across recompositions.
        Object value$iv = composer.rememberedValue();
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(value$iv);
        }
        final MutableInteractionSource interactionSource = (MutableInteractionSource) value$iv;
        // Compact screens get the theme's accent color as the card fill; every other width gets
        // the base color.
        Box cardConfiguration = createCardConfiguration(lead, interactionSource, (ScreenSizes.INSTANCE.isCompact(composer, 6) ? this.theme.getTheme().getAccentColor() : this.theme.getTheme().getBaseColor()));
        Orientation3 vertical = Orientation3.VERTICAL;
        StackConfig[] stackConfigArr = new StackConfig[2];
        // $changed & 126 forwards the caller's low change bits to each child, and the mask 3
        // leaves both optional child arguments at their defaults.
        stackConfigArr[0] = Layouts.child$default(stackMedia(lead, composer, $changed & 126), null, null, 3, null);
        stackConfigArr[1] = Layouts.child$default(stackedContent(lead, composer, $changed & 126), null, null, 3, null);
        // Media comes first and text second in the vertical list; mask 58 leaves the unspecified
        // constructor arguments at their defaults.
        StackContent addToRightStack = new StackContent(cardConfiguration, null, vertical, null, 0.0f, null, CollectionsKt.listOf(stackConfigArr), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return addToRightStack;
    }

    /**
     * The box gets a rounded background, a solid accentColor fill, a click handler tied to the
     * remembered interactionSource, and the accessibility tag STACKED_CARD.
     */
    public final Box createCardConfiguration(final FeedLead lead, MutableInteractionSource interactionSource, long accentColor) {
        Box stackConfig = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), null, null, null, false, 0L, 62, null), new ViewStyleConfiguration(new Background.SolidColor2(new ShimmerValue.ColorValue(accentColor, null)), Lists.listOf(ImageSizes.INSTANCE.getSize10())), new ClickableConfig(interactionSource, null, false, null, () -> onCardClick(lead, this), null, 46, null), null, new AccessibilityConfiguration("STACKED_CARD", null, null, false, null, false, false, 126, null), 8, null);
        return stackConfig;
    }

    /**
     * Needs lead.detail() to be an AdaptiveCardModel.Element2.AdaptiveCard2, because the cast
     * throws for any other detail type.
     */
    public final StackContent stackMedia(FeedLead lead, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778085963, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.stackMedia (CarouselStackedCardStackConfigurationFactory.kt:131)");
        }
        AspectRatio aspectRatio10 = ((AdaptiveCardModel.Element2.AdaptiveCard2) lead.detail()).getAttributes().getAspectRatio();
        // The thumbnail needs a remapped change mask because it takes an extra aspect-ratio
        // argument. The second parameter's three bits (mask 112) shift left by 3 into 896, one
        // slot higher. Either badge entry may be null when the lead has no badge, so the list can
        // hold nulls.
        StackContent stackContent = new StackContent(thumbnailContainer(), null, Orientation3.OVERLAY, null, 0.0f, null, CollectionsKt.listOf(new StackConfig[]{stackMediaThumbnail(lead, aspectRatio10, composer, (($changed & 14) | (($changed << 3) & 896))), stackMediaDurationBadge(lead, composer, ($changed & 126)), stackMediaLiveBadge(lead, composer, ($changed & 126))}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackContent;
    }

    /**
     * A rounded box with no style or click handling; it only carries the accessibility tag
     * stackedCardThumbnail.
     */
    public final Box thumbnailContainer() {
        Box all = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), null, null, null, false, 0L, 62, null), null, null, null, new AccessibilityConfiguration("stackedCardThumbnail", null, null, false, null, false, false, 126, null), 14, null);
        return all;
    }

    public final StackConfig stackMediaThumbnail(FeedLead lead, AspectRatio imageAspectRatio, Composer composer, int $changed) {
        StackConfig addToOverlayStack;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-756099829, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.stackMediaThumbnail (CarouselStackedCardStackConfigurationFactory.kt:148)");
        }
        // A null ratio falls back to the default preset, so the thumbnail always has a size rule.
        AspectRatio aspectRatio = imageAspectRatio == null ? AspectRatio.Preset.Defaults.DEFAULT : imageAspectRatio;
        // Mask 7 leaves all three alignment arguments at their defaults.
        addToOverlayStack = Layouts.aligned$default(ThumbnailComponents.thumbnailConfiguration(ElementAccessors.getThumbnail((AdaptiveCardModel.Element2.CardData) lead.detail()), new SizeSpec.AspectSpec.Ratio(aspectRatio), null, null, null, composer, 0, 28), null, null, null, 7, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return addToOverlayStack;
    }

    public final StackConfig stackMediaDurationBadge(FeedLead lead, Composer composer, int $changed) {
        StackConfig stackConfig;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1835094535, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.stackMediaDurationBadge (CarouselStackedCardStackConfigurationFactory.kt:158)");
        }
        // A null video length means no duration badge entry at all.
        DurationBadge durationBadge = ElementAccessors.getVideoLength((AdaptiveCardModel.Element2.CardData) lead.detail());
        if (durationBadge == null) {
            // The two branches use different group keys, so when the badge appears or disappears
            // the composition does not reuse the other branch's slots.
            composer.startReplaceGroup(-1337260281);
            composer.endReplaceGroup();
            stackConfig = null;
        } else {
            composer.startReplaceGroup(-1337260280);
            // The badge is pinned to BOTTOM_START of the media overlay.
            stackConfig = Layouts.aligned$default(DurationBadgeContainersKt.durationBadgeConfiguration(durationBadge, this.theme, new Padding(4.0f, 0.0f, 0.0f, 4.0f, 6, null), "REGULAR_STACKED_CARD_TEXT_MEDIA_BADGE", composer, 3456, 0), PopupPosition.BOTTOM_START, null, null, 6, null);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackConfig;
    }

    public final StackConfig stackMediaLiveBadge(FeedLead lead, Composer composer, int $changed) {
        StackConfig stackConfig;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-922863441, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.stackMediaLiveBadge (CarouselStackedCardStackConfigurationFactory.kt:170)");
        }
        // A null content-state badge produces no entry, in the same way as the duration badge.
        IconSpec contentStateBadge = ElementAccessors.getContentStateBadge((AdaptiveCardModel.Element2.CardData) lead.detail());
        if (contentStateBadge == null) {
            composer.startReplaceGroup(-938949577);
            composer.endReplaceGroup();
            stackConfig = null;
        } else {
            composer.startReplaceGroup(-938949576);
            BadgeConfiguration createBadge = BadgeFactory.createBadge(contentStateBadge, this.theme, new Padding(8.0f, 0.0f, 0.0f, 8.0f, 6, null), null, "ABC_LIVE_BADGE_V2", composer, 24960, 8);
            // createBadge can still return null for a non-null badge spec; that case also yields
            // no entry.
            stackConfig = createBadge == null ? null : Layouts.aligned$default(createBadge, PopupPosition.BOTTOM_START, null, null, 6, null);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackConfig;
    }

    public final StackContent stackedContent(FeedLead lead, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1515991733, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.CarouselStackedCardStackConfigurationFactory.stackedContent (CarouselStackedCardStackConfigurationFactory.kt:98)");
        }
        // The current window width class, read from a composition local, chooses which set of text
        // styles the theme hands back.
        int widthSizeClass = ((WindowWidthSizeClass) composer.consume(CompositionLocals.getLocalWindowWidthSizeClass())).unbox_impl();
        TextStyle titleStyle = this.theme.getTextStyles(widthSizeClass).getTitleStyle();
        Box container = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), new Padding(16.0f, 16.0f, 16.0f, 0.0f, 8, null), null, null, false, 0L, 60, null), null, null, null, null, 30, null);
        // A null title configuration drops the title entry, which leaves only the footer.
        TitleConfiguration title = TitleComponents.titleConfiguration(ElementAccessors.getTitle((AdaptiveCardModel.Element2.CardData) lead.detail()), this.theme, titleStyle, 0, 3, null, "stackedCardTitle", composer, 1597440, 40);
        // The footer receives the lead's change bits (mask 14) along with the mediaLoader and
        // theme.
        StackContent linearContent = new StackContent(container, null, Orientation3.VERTICAL, null, 0.0f, null, CollectionsKt.listOf(new StackConfig[]{title != null ? Layouts.aligned$default(title, null, null, null, 7, null) : null, Layouts.child$default(StackedFooterConfiguration.stackedFooterConfiguration(lead, this.mediaLoader, this.theme, new Padding(0.0f, 0.0f, 12.0f, 16.0f, 3, null), null, composer, (($changed & 14) | 3072), 16), null, null, 3, null)}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return linearContent;
    }
}
