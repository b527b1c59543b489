/*
 * Builds, during Jetpack Compose composition, a layout tree for a compact podcast card from a
 * FeedLead. create wraps podcastContent in an overlay stack that carries the theme's card
 * background. podcastContent stacks three parts vertically: the cover row (image plus an optional
 * title), the text column (an optional description plus an optional listen label) and a horizontal
 * flow with one button per ModuleInfo among the lead's external actions. Each method brackets its
 * work with Compose trace events and hands a masked copy of its changed-flags int to its children.
 * createPlatformButton is the only method here that reads and updates a remembered value directly:
 * its click callback, which reaches onAction through PlatformButtonFactory.handleClick.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PodcastCompactInlineCardStackFactory {
    /**
     * theme supplies palette colors and is passed to the text and button factories; imageLoader
     * goes to the cover image and button factories; onAction receives platform button clicks.
     */
    public final ExperimentConfig theme;
    public final ImageIdResolver imageLoader;
    public final Function1 onAction;

    public PodcastCompactInlineCardStackFactory(ExperimentConfig theme, ImageIdResolver imageLoader, Function1 onAction) {
        // Null arguments are rejected up front by getClass().
        theme.getClass();
        imageLoader.getClass();
        onAction.getClass();
        this.theme = theme;
        this.imageLoader = imageLoader;
        this.onAction = onAction;
    }

    /**
     * i is the Compose changed-flags int. The mask i & 0x7e (binary 1111110) keeps bits 1 to 6 and
     * drops bit 0 and everything above bit 6 before i is passed to children.
     */
    public StackContent create(FeedLead lead, Composer composer, int i) {
        lead.getClass();
        // This replace group must be closed by endReplaceGroup on every path; there is no early
        // return between the two calls.
        composer.startReplaceGroup(-1336019304);
        // Trace calls happen only while a Compose trace is in progress, and each traceEventStart
        // is paired with a traceEventEnd before the method returns.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1336019304, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.create (PodcastCompactInlineCardStackFactory.kt:51)");
        }
        // The container gets the id podcastInlineCardContainer and a solid background of
        // theme.palette().cardBackground() with the default style; its single child is
        // podcastContent wrapped by Layouts.stack.
        StackContent layoutContainer = new StackContent(Box.copyWithDefaults(IdentifiedBoxes.INSTANCE.withId("podcastInlineCardContainer"), null, new ViewStyleConfiguration(new Background.SolidColor2(new ShimmerValue.ColorValue(this.theme.palette().cardBackground(), null)), SingletonLists.listOf(ColorPalette3.INSTANCE.defaultStyle())),null,null, null, 29, null),null, Orientation3.OVERLAY, null, 0.0f, null, SingletonLists.listOf(Layouts.stack(podcastContent(lead, composer, i & 0x7e), null, null, 3, null)), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return layoutContainer;
    }

    public final ButtonIcon createPlatformButton(ModuleInfo module, FeedLead lead, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1182316632, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.createPlatformButton (PodcastCompactInlineCardStackFactory.kt:163)");
        }
        SizeSpec.Flexible size = new SizeSpec.Flexible(null,null,3,null);
        ExperimentConfig theme = this.theme;
        ImageIdResolver imageLoader = this.imageLoader;
        // Lead flags are bits 4 to 6. If (i & 0x70) is 0x20, the lead counts as changed without
        // asking the composer; 0x10 or 0x30 counts as unchanged; 0 leaves it to
        // composer.changed(lead).
        boolean leadChanged = (i & 0x70 ^ 0x30) > 32 && composer.changed(lead) || (i & 0x30) == 32;
        int moduleFlags = i & 0xe;
        // Module flags work the same way in bits 1 to 3: moduleFlags 4 means changed, 2 or 6 means
        // unchanged, and 0 asks composer.changed(module). The non-short-circuit | makes
        // composer.changedInstance(this) run on every call.
        boolean invalid = leadChanged | ((moduleFlags ^ 6) > 4 && composer.changed(module) || (i & 6) == 4) | composer.changedInstance(this);
        // the click callback is remembered and only rebuilt when its inputs change
        Object onClick = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot that was never written, so the first
        // composition always creates and stores the lambda.
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) new Function0() {
                @Override
                public Object invoke() {
                    return PodcastCompactInlineCardStackFactory.bindPlatformButton(lead,
                            module, PodcastCompactInlineCardStackFactory.this);
                }
            };
            composer.updateRememberedValue(onClick);
        }
        // The module's own flag bits are passed through in moduleFlags; all buttons share the tag
        // podcastInlinePlatformButtons and the same theme and imageLoader.
        ButtonIcon button = PlatformButtonFactory.create(module,size,null, theme, imageLoader, "podcastInlinePlatformButtons", (Function0) onClick, composer, moduleFlags | 0x30000,4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return button;
    }

    public final StackContent podcastContent(FeedLead lead, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1406400433, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.podcastContent (PodcastCompactInlineCardStackFactory.kt:65)");
        }
        // The vertical stack has Padding(12, 12, 12, 16) and three children in fixed order: cover
        // row, text column and platform buttons; each child receives i & 0x7e.
        StackContent layoutContainer = new StackContent(new Box(new BoxConfig(new SizeSpec.RoundedBackground(null,1,null),new Padding(12.0f, 12.0f, 12.0f, 16.0f), null,null,false, 0L, 60, null),null,null,null, null,30,null), null, Orientation3.VERTICAL, null, 0.0f, null, Lists.listOf(new LayoutElement[]{Layouts.stack(podcastCover(lead, composer, i & 0x7e), null, null, 3, null),
                Layouts.stack(podcastTextContent(lead,  composer, i & 0x7e), null, null, 3, null), Layouts.stack(podcastListenPlatformsContent(lead, composer, i & 0x7e), null,null,3,null)}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutContainer;
    }

    public final StackContent podcastCover(FeedLead lead, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(51007215, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.podcastCover (PodcastCompactInlineCardStackFactory.kt:83)");
        }
        // Horizontal row: the cover image is centered, and the title is added only when
        // PodcastTitleTextFactory returns non-null, so the row may hold just the image.
        Box box = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null,1,null),null,null,null,false,0L,62,null),null,null, null, null,30,null);
        LayoutElement cover = Layouts.item(podcastCoverImage(lead, composer, i & 0x7e),PopupPosition.CENTER,null,null,6,null);
        // lead.detail() is cast to CardData; a detail of any other type throws ClassCastException
        // here, as it does in the other content methods.
        TextComponent title = PodcastTitleTextFactory.create(ElementAccessors.getPrimaryText((AdaptiveCardModel.Element2.CardData) lead.detail()), this.theme, new Padding(12.0f, 0.0f, 0.0f, 8.0f, 6,null), "podcastInlineTitleText", composer, 3456, 0);
        StackContent stackContent = new StackContent(box, null, Orientation3.HORIZONTAL, null, 0.0f, null, Lists.listOfNotNull(new LayoutElement[]{cover,
                title != null ? Layouts.item(title, PopupPosition.CENTER,null,null,6,null) : null}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackContent;
    }

    public final ImageConfiguration podcastCoverImage(FeedLead lead, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-544875010, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.podcastCoverImage (PodcastCompactInlineCardStackFactory.kt:103)");
        }
        // The cover is a fixed 100 by 100 image from the lead's thumbnail, tagged
        // podcastInlineCoverImage, built with imageLoader in ReadyState.
        ImageConfiguration b = PodcastCoverImageFactory.create(ElementAccessors.getThumbnail((AdaptiveCardModel.Element2.CardData) lead.detail()), new SizeSpec.FixedSize(new Dimension3(100.0f, null,2,null),new Dimension3(100.0f, null,2,null)),SingletonState.ReadyState.INSTANCE, 
        this.imageLoader, SingletonLists.listOf(ColorPalette3.INSTANCE.defaultStyle()), "podcastInlineCoverImage", composer, SingletonState.ReadyState.$stable << 6 | 0x36000,0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return b;
    }

    public final StackContent podcastListenPlatformsContent(FeedLead lead, Composer composer, int i) {
        ExternalActions actions;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1109114564, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.podcastListenPlatformsContent (PodcastCompactInlineCardStackFactory.kt:139)");
        }
        // Null external actions lead to an empty list and a row with no buttons; items that are
        // not ModuleInfo are skipped.
        actions = ElementAccessors.getExternalActions((AdaptiveCardModel.Element2.CardData) lead.detail());
        Collection modules;
        if (actions != null) {
            modules = new ArrayList<>();
            for (Object item : (Iterable) actions.getItems()) {
                if (item instanceof ModuleInfo) {
                    modules.add(item);
                }
            }
        } else {
            modules = null;
        }
        Collection platforms = modules == null ? Lists.emptyList() : modules;

        Box box = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null,1,null),new Padding(0.0f, 0.0f, 8.0f, 0.0f, 11,null), null,null,false, 0L, 60, null),null,null,null, null,30,null);
        // The button loop sits in its own replace group because the number of createPlatformButton
        // calls varies with the lead's modules.
        composer.startReplaceGroup(707226894);
        Iterable platformItems = (Iterable) platforms;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // Iterable is not a Collection.
        ArrayList buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(platformItems, 10));
        for (ModuleInfo module : (Iterable<ModuleInfo>) platformItems) {
            // i << 3 & 0x3f0 moves this method's bits 1 to 6 up to bits 4 to 9, where
            // createPlatformButton reads lead and this. For example, lead bits 0x4 become 0x20
            // (changed), and module bits are always 0, so each module is checked with
            // composer.changed.
            buttons.add(Layouts.item(createPlatformButton(module, lead, composer, i << 3 & 0x3f0), null, null, null, 7, null));
        }
        composer.endReplaceGroup();
        StackContent layoutContainer = new StackContent(box, null, Orientation3.HORIZONTAL_FLOW, null, 4.0f, null, buttons, 42, null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutContainer;
    }

    public final StackContent podcastTextContent(FeedLead lead, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1134056316, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.podcast.PodcastCompactInlineCardStackFactory.podcastTextContent (PodcastCompactInlineCardStackFactory.kt:115)");
        }
        // Vertical column with right-hand-style padding 12 on the third side.
        Box box = new Box(new BoxConfig(new SizeSpec.RoundedBackground(null,1,null),new Padding(0.0f,0.0f,12.0f, 0.0f,11,null), null,null,false, 0L, 60, null),null,null,null, null,30,null);
        TextComponent description = PodcastTextConfigFactory.podcastSecondaryTextConfiguration(ElementAccessors.getSecondaryText((AdaptiveCardModel.Element2.CardData) lead.detail()),this.theme,0, null,"podcastInlineDescriptionText", composer, 24576, 12);
        LayoutElement descriptionItem = description != null ? Layouts.item(description,null,null,null,7,null) : null;
        TextComponent listen = PodcastListenTextFactory.create(this.theme,0, new Padding(0.0f,0.0f,12.0f, 0.0f,11,null), "podcastInlineListenText", composer, 3456, 2);
        // A null from either text factory leaves that entry out; if both are null, the column is
        // empty.
        StackContent layoutContainer = new StackContent(box, null, Orientation3.VERTICAL, null, 0.0f, null, Lists.listOfNotNull(new LayoutElement[]{descriptionItem,
                listen != null ? Layouts.item(listen,null,null,null,7,null) : null}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutContainer;
    }

    /**
     * Body of the remembered click callback: forwards lead, module and onAction to
     * PlatformButtonFactory.handleClick and returns Unit as the Function0 result.
     */
    public static final Unit bindPlatformButton(FeedLead lead, ModuleInfo module, PodcastCompactInlineCardStackFactory podcastCompactInlineCardStackFactory) {
        PlatformButtonFactory.handleClick(lead, module, podcastCompactInlineCardStackFactory.onAction);
        return Unit.INSTANCE;
    }
}
