/*
 * Builds the UI description for one stacked card from a FeedLead while Compose is composing.
 * create opens a replace group and returns a vertical StackContent. Its container is a clickable
 * Box, and its two items are a media overlay stack and a title stack. The helpers share the
 * composer and the change bits, and they read the window size class through composer.consume.
 * createCardContainer keeps two values in remembered slots. All calls must run inside composition,
 * and because slots are positional, the order of the rememberedValue calls must stay the same
 * between compositions.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowsModuleStackConfigFactory {
    public final ExperimentConfig typography;
    public final Function1 onSelect;

    /**
     * Both arguments are null-checked with getClass(). typography chooses the title style, and
     * onSelect is passed to MediaStateUtils.withFirstImage when the card is clicked.
     */
    public ShowsModuleStackConfigFactory(ExperimentConfig typography, Function1 onSelect) {
        typography.getClass();
        onSelect.getClass();
        this.typography = typography;
        this.onSelect = onSelect;
    }

    public StackContent create(final FeedLead data, Composer composer, int i) {
        data.getClass();
        // This group must be closed by endReplaceGroup before returning, and traceEventStart pairs
        // with traceEventEnd when tracing is on.
        composer.startReplaceGroup(1600609109);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1600609109, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.ShowsModuleStackConfigurationFactory.create (ShowsModuleStackConfigurationFactory.kt:48)");
        }
        // The container is built first, then the media, then the text. Each helper gets i masked
        // with 126, keeping only those change bits.
        StackContent result = new StackContent(createCardContainer(data, composer, i & 126), null, Orientation3.VERTICAL, null, 0.0f, null, CollectionsKt.listOf(new LayoutItem[]{Layouts.stackItem(createMedia(data, composer, i & 126), null, null, 3, null), Layouts.stackItem(createStackedContent(data, composer, i & 126), null, null, 3, null)}), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }

    public final Box createCardContainer(final FeedLead data, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1099293341, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.ShowsModuleStackConfigurationFactory.stackCardContainerView (ShowsModuleStackConfigurationFactory.kt:61)");
        }
        // On the first composition the slot holds the empty sentinel, so a new
        // MutableInteractionSource is stored. Later recompositions read the same instance back, so
        // the clickable keeps one interaction source.
        Object value = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (value == companion.getEmpty()) {
            value = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(value);
        }
        MutableInteractionSource source = (MutableInteractionSource) value;
        BoxConfig boxConfig = new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), null, null, null, false, 0L, 62, null);
        ViewStyleConfiguration style = new ViewStyleConfiguration(new Background.SolidColor2(new ShimmerValue.ColorValue(Color.Companion.getTransparent_0d7_KjU(), null)), Lists.singletonList(ImageSizes.INSTANCE.getSize6()));
        // The click callback is remembered and only rebuilt when the data or this factory changed.
        boolean dataChanged = (i & 0xe ^ 6) > 4 && composer.changed(data) || (i & 6) == 4;
        // dataChanged comes from the low bits of i. If (i & 6) == 4, data counts as changed
        // without asking the composer. If (i & 0xe) is 6, then 6 ^ 6 = 0 is not above 4 and data
        // counts as unchanged. If (i & 0xe) is 0, then 0 ^ 6 = 6 > 4, so composer.changed(data)
        // decides.
        boolean invalid = composer.changedInstance(this) | dataChanged;
        Object onClick = composer.rememberedValue();
        // The lambda is rebuilt on the first composition, or when this factory or data is reported
        // changed. Otherwise the stored one is reused, so ClickableConfig gets the same callback.
        if (invalid || onClick == companion.getEmpty()) {
            onClick = (Function0) () -> createCardContainer$lambda$0(data, this);
            composer.updateRememberedValue(onClick);
        }
        Box result = new Box(boxConfig, style, new ClickableConfig(source, null, false, null, (Function0) onClick, null, 46, null), null, new AccessibilityConfiguration("SHOWS_MODULE_CARD_CONTAINER", null, null, false, null, false, false, 126, null), 8, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * Runs on click and returns Unit.INSTANCE so it fits Function0.
     */
    public static final Unit createCardContainer$lambda$0(FeedLead feedLead, ShowsModuleStackConfigFactory showsModuleStackConfigFactory) {
        MediaStateUtils.withFirstImage(feedLead, showsModuleStackConfigFactory.onSelect);
        return Unit.INSTANCE;
    }

    public final StackContent createMedia(FeedLead data, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473504363, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.ShowsModuleStackConfigurationFactory.stackMedia (ShowsModuleStackConfigurationFactory.kt:84)");
        }
        // getContent() must be a FeedContent.Item.Titled, and below also an Attributed, or the
        // casts throw ClassCastException.
        ContentAccessors.inspect((FeedContent.Item.Titled) data.getContent());
        AspectRatioPreset preset;
        // A null aspect ratio preset falls back to AspectRatioPreset.Standard.Default. The
        // thumbnail sits in an OVERLAY stack whose container is createThumbnail's Box.
        StackContent result = new StackContent(createThumbnail(), null, Orientation3.OVERLAY, null, 0.0f, null, Lists.singletonList(Layouts.componentItem(ThumbnailComponents.thumbnail(ContentAccessors.getThumbnail((FeedContent.Item.Titled) data.getContent()), new SizeSpec.AspectRatio.Preset((preset = ((FeedContent.Item.Attributed) data.getContent()).getAttributes().getAspectRatioPreset()) == null ? AspectRatioPreset.Standard.Default.INSTANCE : preset), null, new ImageOptions(null, null, DisplayMode.OriginalDisplayMode.instance, 3, null), new ViewStyleConfiguration(null, Lists.singletonList(ImageSizes.INSTANCE.getSize6()), 1, null), composer, 3072, 4), null, null, null, 7, null)), 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * No composer is involved, so a new Box is built on every call and nothing is remembered.
     */
    public final Box createThumbnail() {
        return new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), null, null, null, false, 0L, 62, null), null, null, null, new AccessibilityConfiguration("SHOWS_MODULE_CARD_THUMBNAIL", null, null, false, null, false, false, 126, null), 14, null);
    }

    public final StackContent createStackedContent(FeedLead data, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-555662037, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.stacked.ShowsModuleStackConfigurationFactory.stackedContent (ShowsModuleStackConfigurationFactory.kt:120)");
        }
        LabelComponent label;
        // The third Padding value is 8 for any width class other than Compact, and 4 for Compact.
        // The title style also follows the width class. When titleLabel returns null,
        // listOfNotNull leaves this stack with no items.
        StackContent result = new StackContent(new Box(new BoxConfig(new SizeSpec.RoundedBackground(null, 1, null), new Padding(0.0f, 0.0f, !WindowWidthSizeClass.equals_impl0(((WindowWidthSizeClass) composer.consume(ApplicationTheme.localWindowSizeClass())).unbox_impl(), WindowWidthSizeClass.Companion.getCompact_Y0FxcvE()) ? 8.0f : 4.0f, 0.0f, 11, null), null, null, false, 0L, 60, null), null, null, null, null, 30, null), null, null, null, 0.0f, null, CollectionsKt.listOfNotNull((label = TextLabels.titleLabel(ContentAccessors.getTitle((FeedContent.Item.Titled) data.getContent()), this.typography, this.typography.forWidthClass(((WindowWidthSizeClass) composer.consume(ApplicationTheme.localWindowSizeClass())).unbox_impl()).getStyle(), 0, 0, null, "stackedCardTitle", composer, 1572864, 56)) != null ? Layouts.componentItem(label, null, null, null, 7, null) : null), 62, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
