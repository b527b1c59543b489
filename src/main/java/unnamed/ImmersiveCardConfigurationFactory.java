/*
 * Describes an immersive feed card as layout data during composition. create builds an overlay
 * stack of three items: a card configuration, a style, and a content stack aligned to bottom
 * start. immersiveContent fills that content stack from the lead's optional labels and metadata,
 * and it calls metaDataContent for the metadata row. Typography is taken from breakpointProvider
 * and kept until the window width size class changes. The interaction source and click lambda are
 * kept in the composer across recompositions. All three builders take the current Composer and
 * must be called while composing.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImmersiveCardConfigurationFactory {
    /**
     * Used in three ways: invoked with the width size class to get typography, passed to the label
     * and style builders, and read for the metadata icon theme.
     */
    public final ExperimentConfig breakpointProvider;
    public final Function1 onClick;

    public ImmersiveCardConfigurationFactory(ExperimentConfig breakpointProvider, Function1 onClick) {
        this.breakpointProvider = breakpointProvider;
        this.onClick = onClick;
    }

    /**
     * Target of the remembered click lambda. It gives the lead's first image to onClick and
     * returns Unit so it fits a Kotlin Function0.
     */
    public static final Unit onCardClick(FeedLead feedLead, ImmersiveCardConfigurationFactory factory) {
        MediaStateUtils.withFirstImage(feedLead, factory.onClick);
        return Unit.INSTANCE;
    }

    public StackContent create(FeedLead feedLead, Composer composer, int changed) {
        // Opens a replace group that endReplaceGroup closes just before returning. Trace start and
        // end run only while tracing is in progress.
        composer.startReplaceGroup(-14814283);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-14814283, changed, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.immersive.ImmersiveCardConfigurationFactory.create (ImmersiveCardConfigurationFactory.kt:54)");
        }
        // Reading the size class through composer.consume ties this call to that composition
        // local, so it recomposes when the local changes.
        int windowWidthSizeClass = ((WindowWidthSizeClass) composer.consume(ThemeLocals.localWindowWidthSizeClass())).unbox_impl();
        boolean sizeChanged = composer.changed(windowWidthSizeClass);
        Object rememberedTypography = composer.rememberedValue();
        // Typography is recomputed only when the size class differs from the last pass or nothing
        // has been stored yet. Otherwise the stored CardTypography is reused.
        if (sizeChanged || rememberedTypography == Composer.Companion_2.getEmpty()) {
            rememberedTypography = this.breakpointProvider.invoke(windowWidthSizeClass);
            composer.updateRememberedValue(rememberedTypography);
        }
        CardTypography typography = (CardTypography) rememberedTypography;
        Object rememberedSource = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion_2;
        // Created only when its slot is empty and never replaced, so the same interaction source
        // follows the card through recompositions.
        if (rememberedSource == companion.getEmpty()) {
            rememberedSource = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedSource);
        }
        MutableInteractionSource source = (MutableInteractionSource) rememberedSource;
        // The lead's detail must be an AdaptiveCard2 here. A null aspect ratio falls back to the
        // default preset.
        AspectRatio aspectRatio = ((AdaptiveCardModel.Element2.AdaptiveCard2) feedLead.detail()).getAttributes().getAspectRatio();
        if (aspectRatio == null) {
            aspectRatio = AspectRatio.Preset.Default.INSTANCE;
        }
        BoxConfig boxConfig = new BoxConfig(new SizeSpec.Ratio.Fixed(aspectRatio), null, null, null, false, 0L, 62, null);
        // Bits 1 to 3 of changed carry feedLead's change state. The same value is passed on to
        // immersiveContent.
        int feedLeadChanged = changed & 0xe;
        // The click lambda is rebuilt when feedLead compares changed or is flagged changed, or
        // when this instance changed. For example, changed = 4 gives (4 ^ 6) = 2, which is not
        // above 4, so composer.changed is skipped. (4 & 6) == 4 then forces the rebuild. The
        // non-short-circuit | makes changedInstance(this) run on every pass.
        boolean invalid = ((feedLeadChanged ^ 6) > 4 && composer.changed(feedLead) || (changed & 6) == 4)
                | composer.changedInstance(this);
        Object rememberedClick = composer.rememberedValue();
        if (invalid || rememberedClick == companion.getEmpty()) {
            ImmersiveCardConfigurationFactory factory = this;
            rememberedClick = (Function0) () -> onCardClick(feedLead, factory);
            composer.updateRememberedValue(rememberedClick);
        }
        Function0 clickAction = (Function0) rememberedClick;
        // Receives the remembered Function0, so the same instance is reused while the lead and
        // factory are unchanged.
        ClickableConfig clickableConfig = new ClickableConfig(source, null, false, null, clickAction, null, 46, null);
        AccessibilityConfiguration accessibility = new AccessibilityConfiguration("enhancedImmersiveCardParent", null, null,
                false, null, false, false, 126, null);
        Box box = new Box(boxConfig, null, clickableConfig, null, accessibility, 10, null);
        StackOrientation orientation = StackOrientation.OVERLAY;
        // Three children stacked as an overlay, in array order: configuration, style, then the
        // aligned content.
        LayoutItem[] items = new LayoutItem[3];
        items[0] = Layouts.item(ImmersiveCardConfigurationFactory2.immersiveCardConfiguration(feedLead), null, null, null, 7,
                null);
        items[1] = Layouts.item(ImmersiveCardConfigurationFactory2.immersiveCardStyle(this.breakpointProvider), null, null,
                null, 7, null);
        // changed << 3 & 0x380 moves bits 4 to 6 of create's flags up to bits 7 to 9 for
        // immersiveContent. For example, 0x10 becomes 0x80.
        StackContent content = immersiveContent(feedLead, typography, composer, feedLeadChanged | changed << 3 & 0x380);
        ScaleMode2.CropScale cropScale = new ScaleMode2.CropScale(false, 1, null);
        items[2] = Layouts.alignedStack(content, PopupPosition.BOTTOM_START, cropScale);
        List list = Lists.listOf(items);
        StackContent stackContent = new StackContent(box, null, orientation, null, 0.0F, null, list, 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the top of create, after tracing has ended.
        composer.endReplaceGroup();
        return stackContent;
    }

    /**
     * Builds the content stack in a fixed order: primary label, secondary label, then metadata
     * row, dropping any that are absent. The lead's detail must be a DetailCard.
     */
    public final StackContent immersiveContent(FeedLead feedLead, CardTypography typography, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1025475414, changed, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.immersive.ImmersiveCardConfigurationFactory.immersiveContent (ImmersiveCardConfigurationFactory.kt:89)");
        }
        Box box = new Box(new BoxConfig(new SizeSpec.Ratio.Fixed(AspectRatio.Preset.Default.INSTANCE),
                new Padding(14.0F, 14.0F, 8.0F, 24.0F), null, null, false, 0L, 60, null), null, null, null, null, 30, null);
        PopupPosition alignment = PopupPosition.BOTTOM_START;
        LabelElement primaryLabel = ElementAccessors.primaryLabel((AdaptiveCardModel.Element2.DetailCard) feedLead.detail());
        LayoutItem metaDataItem = null;
        LayoutItem primaryLabelItem;
        // Each branch opens its own replace group, even when it is empty, so the composer sees a
        // stable group structure whether or not the label exists. A missing label yields a null
        // item.
        if (primaryLabel == null) {
            composer.startReplaceGroup(-163686131);
            composer.endReplaceGroup();
            primaryLabelItem = null;
        } else {
            composer.startReplaceGroup(-163686130);
            primaryLabelItem = Layouts.item(ImmersiveCardConfigurationFactory2.primaryImmersiveLabelConfiguration(
                    primaryLabel.getContent(), this.breakpointProvider,
                    new LabelTextStyle.StyleRef(typography.labelExtraLarge()), composer, 0), null, null, null, 7, null);
            composer.endReplaceGroup();
        }
        LabelElement secondaryLabel = ElementAccessors.secondaryLabel((AdaptiveCardModel.Element2.DetailCard) feedLead.detail());
        LayoutItem secondaryLabelItem;
        if (secondaryLabel == null) {
            composer.startReplaceGroup(-163386361);
            composer.endReplaceGroup();
            secondaryLabelItem = null;
        } else {
            composer.startReplaceGroup(-163386360);
            // changed << 3 & 0x380 lifts bits 4 to 6 of immersiveContent's flags to bits 7 to 9
            // for the secondary label builder.
            secondaryLabelItem = Layouts.item(ImmersiveCardConfigurationFactory2.secondaryImmersiveLabelConfiguration(
                    secondaryLabel.getContent(), this.breakpointProvider, typography, composer, changed << 3 & 0x380), null,
                    null, null, 7, null);
            composer.endReplaceGroup();
        }
        MetaData metaData = ElementAccessors.metaData((AdaptiveCardModel.Element2.DetailCard) feedLead.detail());
        // Unlike the label branches, both metadata branches share the endReplaceGroup after the
        // if, so each opened group is still closed once.
        if (metaData == null) {
            composer.startReplaceGroup(-163215427);
        } else {
            composer.startReplaceGroup(-163215426);
            // changed >> 3 & 0x70 moves bits 7 to 9 down to bits 4 to 6 for metaDataContent. For
            // example, 0x80 becomes 0x10.
            metaDataItem = Layouts.stack(metaDataContent(metaData, composer, changed >> 3 & 0x70), null, null, 3, null);
        }
        composer.endReplaceGroup();
        // listOfNotNull drops absent parts, so a lead with only metadata gives a one-item list.
        List list = Lists.listOfNotNull(new LayoutItem[]{primaryLabelItem, secondaryLabelItem, metaDataItem});
        StackContent result = new StackContent(box, null, null, alignment, 0.0F, null, list, 54, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * Builds a horizontal row with the metadata label first and a fixed-size icon second, inside a
     * box with a rounded background.
     */
    public final StackContent metaDataContent(MetaData metaData, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1648241035, changed, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.immersive.ImmersiveCardConfigurationFactory.metaDataContent (ImmersiveCardConfigurationFactory.kt:117)");
        }
        SizeSpec.RoundedBackground background = new SizeSpec.RoundedBackground(null, 1, null);
        Padding padding = new Padding(0.0F, 0.0F, 12.0F, 0.0F, 11, null);
        BoxConfig boxConfig = new BoxConfig(background, padding, null, null, false, 0L, 60, null);
        Box box = new Box(boxConfig, null, null, null, null, 30, null);
        StackOrientation orientation = StackOrientation.HORIZONTAL;
        LayoutItem[] items = new LayoutItem[2];
        MetaDataComponents components = MetaDataComponents.INSTANCE;
        // Passes metadata's change bits (changed & 0xe) to the label builder. The label item is
        // laid out with crop scaling.
        items[0] = Layouts.item(components.metaDataLabel(metaData, this.breakpointProvider, true, null, false, composer,
                changed & 0xe | 0x30180, 24), null, new ScaleMode2.CropScale(false, 1, null), null, 5, null);
        // The icon comes from breakpointProvider's theme and is drawn at a fixed 24-unit size
        // rather than scaled.
        IconContent icon = components.metaDataIcon(this.breakpointProvider.getTheme().getMetaDataIcon(), composer, 48);
        IconSize iconSize = new IconSize(24.0F, null, 2, null);
        items[1] = Layouts.item(icon, null, new ScaleMode2.FixedSize(iconSize), null, 5, null);
        List list = Lists.listOf(items);
        StackContent result = new StackContent(box, null, orientation, null, 0.0F, null, list, 58, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
