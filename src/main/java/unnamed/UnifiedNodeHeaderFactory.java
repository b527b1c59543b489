/*
 * Routes a cluster container to one of several Compose header composables. create asks
 * resolveHeaderType for a HeaderType and renders the EPG header itself; it hands every other type
 * to explicitHeader, which switches on the type and falls back to the default factory for
 * unmatched types. Both composables keep a bitmask of which parameters changed, skip work when
 * nothing relevant changed, and register a restart lambda that calls back through the static
 * update helpers. headerStyle is read only for related-stories colors, and navigator only for the
 * live carousel header.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Picks the section header for a cluster container from its theme and style tags. Nodes that
 * match no known header type are passed to the default header factory.
 */
public final class UnifiedNodeHeaderFactory implements NodeHeaderFactory {
    /**
     * Renders any node whose type reaches the default branch of explicitHeader, such as DEFAULT.
     */
    public final DefaultNodeHeaderFactory fallbackFactory;
    /**
     * Resolves the related-stories color scheme for a node; only the RELATED_STORIES branch reads
     * it.
     */
    public final ColorProvider headerStyle;
    /**
     * Passed to the live carousel header; no other branch reads it.
     */
    public final ImageIdResolver navigator;

    public UnifiedNodeHeaderFactory(DefaultNodeHeaderFactory defaultNodeHeaderFactory, ColorProvider cuiForDynamicColors, ImageIdResolver imagePainter) {
        this.fallbackFactory = defaultNodeHeaderFactory;
        this.headerStyle = cuiForDynamicColors;
        this.navigator = imagePainter;
    }

    /**
     * Restart entry point for create, reached through the lambda registered at the end of create
     * to recompose the same node. OR-ing 1 into changed sets bit 0, which create passes to
     * shouldExecute, and updateChangedFlags adjusts the remaining bits for reuse.
     */
    public static Unit updateHeaderScope(UnifiedNodeHeaderFactory factory, AdaptiveCardModel.Element2.ClusterContainer element, Function1 onAction, int changed, Composer composer, int ignored) {
        factory.create(element, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for explicitHeader. It passes the same type back in, along with the
     * original flags with bit 0 set.
     */
    public static Unit updateExplicitHeaderScope(UnifiedNodeHeaderFactory factory, AdaptiveCardModel.Element2.ClusterContainer element, HeaderType type, Function1 onAction, int changed, Composer composer, int ignored) {
        factory.explicitHeader(element, type, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders the EPG header for EPG nodes, otherwise the explicit header for the resolved type.
     */
    @Override
    public void create(AdaptiveCardModel.Element2.ClusterContainer element, Function1 onAction, Composer composer, int i) {
        // Opens a restart group so this function can be rerun on its own. Both the run and skip
        // paths reach endRestartGroup below, which keeps the groups balanced.
        Composer restartComposer = composer.startRestartGroup(-1066907538);
        int dirty;
        // After bit 0, each parameter has a three-bit slot in the flags. element's slot is bits 1
        // to 3, and its lower two bits (mask 6) are zero when the caller does not know whether it
        // changed. The composer is then asked: 4 means changed and 2 means unchanged. Example: i =
        // 0 with a new element gives dirty = 4.
        if ((i & 6) == 0) {
            dirty = (restartComposer.changed(element) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // onAction's slot starts at bit 4 (mask 48): 32 means changed and 16 means unchanged.
        // changedInstance compares by reference.
        if ((i & 48) == 0) {
            dirty |= restartComposer.changedInstance(onAction) ? 32 : 16;
        }
        // The receiver fills the third slot (mask 384), so a different factory instance also
        // forces a rerun.
        if ((i & 384) == 0) {
            dirty |= restartComposer.changedInstance(this) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the pattern where all three slots report unchanged; 147 adds bit 0.
        // The body is skipped only for exactly that pattern with bit 0 clear. Example: dirty = 146
        // skips, while 148 (element changed, 4 + 16 + 128) masks to 144 and runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1066907538, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.header.unified.AbcUnifiedNodeHeaderFactory.Create (AbcUnifiedNodeHeaderFactory.kt:29)");
            }
            // resolveHeaderType tests for EPG first, so this path never passes an EPG node to
            // explicitHeader.
            HeaderType headerType = resolveHeaderType(element);
            if (headerType == HeaderType.EPG) {
                // Separate replace groups with distinct keys for the two branches make a switch
                // between EPG and other types replace the composed content instead of reusing it.
                restartComposer.startReplaceGroup(-1484258458);
                EpgHeaderKt.EpgHeader(false, restartComposer, 0, 1);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1484205634);
                // Shifting left by 3 moves onAction from bits 4 to 6 up to bits 7 to 9 and the
                // receiver from bits 7 to 9 up to bits 10 to 12. This matches explicitHeader,
                // where type takes the second slot. element's bits (mask 14) stay in place, and
                // type's slot is left at 0 so explicitHeader asks about it itself. Example:
                // onAction changed (32) becomes 256.
                int shifted = dirty << 3;
                explicitHeader(element, headerType, onAction, restartComposer, (dirty & 14) | (shifted & 896) | (shifted & 7168));
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the content composed last time is kept.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        // A non-null scope gets a lambda that reruns create with the same element, onAction and
        // original flags.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((Function2) new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return UnifiedNodeHeaderFactory.updateHeaderScope(UnifiedNodeHeaderFactory.this, element, onAction, i, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Renders the header for an already resolved type from the node's header section. A node
     * without a header section renders nothing but still opens and closes its group. Most branches
     * receive only the section. STACKED_HERO also receives onAction, LIVE_CAROUSEL receives
     * navigator, and the default branch receives the whole node.
     */
    public final void explicitHeader(final AdaptiveCardModel.Element2.ClusterContainer element, final HeaderType type, final Function1 onAction, Composer composer, final int i) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1541758826);
        if ((i & 6) == 0) {
            dirty = i | (restartComposer.changed(element) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // The enum is compared by its ordinal, an int, and the result fills the second slot
            // (bits 4 to 6).
            dirty |= restartComposer.changed(type.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= restartComposer.changedInstance(onAction) ? 256 : 128;
        }
        // The receiver takes the fourth slot (mask 3072, bits 10 to 12).
        if ((i & 3072) == 0) {
            dirty |= restartComposer.changedInstance(this) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the all-unchanged pattern for the four slots, and 1171 adds
        // bit 0. Example: a new type alone gives 2 + 32 + 128 + 1024 = 1186, which masks to 1154,
        // so the body runs.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1541758826, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.header.unified.AbcUnifiedNodeHeaderFactory.ExplicitHeader (AbcUnifiedNodeHeaderFactory.kt:40)");
            }
            GroupCardSection section = element.getHeaderSection();
            // The null and non-null outcomes use groups with distinct keys, so gaining or losing a
            // header section replaces the content instead of reusing it.
            if (section == null) {
                restartComposer.startReplaceGroup(-156692324);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-156692323);
                switch (type) {
                    case THEME_DARK: {
                        restartComposer.startReplaceGroup(663183188);
                        ThemeHeadersKt.darkThemeHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case THEME_LIGHT_BLUE: {
                        restartComposer.startReplaceGroup(663180921);
                        ThemeHeadersKt.lightBlueThemeHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case HEADLINE_LIST: {
                        restartComposer.startReplaceGroup(-916067657);
                        String primaryText = section.getPrimaryText();
                        // With no primary text, only an empty inner group is emitted, and the
                        // outer HEADLINE_LIST group is still closed after it.
                        if (primaryText == null) {
                            restartComposer.startReplaceGroup(-916067658);
                            restartComposer.endReplaceGroup();
                        } else {
                            restartComposer.startReplaceGroup(-916067657);
                            HeadLineListHeaderKt.HeadLineListHeader(primaryText, null, restartComposer, 0, 2);
                            restartComposer.endReplaceGroup();
                            Unit unit = Unit.INSTANCE;
                        }
                        restartComposer.endReplaceGroup();
                        break;
                    }
                    case MANAGE_INTERESTS: {
                        restartComposer.startReplaceGroup(663190106);
                        ManageInterestsHeaderKt.ManageInterestsHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case STACKED_HERO: {
                        restartComposer.startReplaceGroup(663208805);
                        // (dirty >> 3) & 112 moves onAction's slot from bits 7 to 9 down to bits 4
                        // to 6, its place as StackedHeroHeader's second parameter. The section's
                        // slot is passed as 0 because it is derived here, not received.
                        StackedHeroHeaderKt.StackedHeroHeader(section, onAction, restartComposer, (dirty >> 3) & 112);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case CAROUSEL: {
                        restartComposer.startReplaceGroup(663219283);
                        CarouselHeaderKt.CarouselHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case SHOW_SERIES_MODULE: {
                        restartComposer.startReplaceGroup(663224021);
                        ShowSeriesHeaderKt.showSeriesHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case APP_ONLY_MODULE: {
                        restartComposer.startReplaceGroup(663221528);
                        AppOnlyModuleHeaderKt.AppOnlyModuleHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case TAKEOVER_WITH_THEME: {
                        restartComposer.startReplaceGroup(663216895);
                        UnifiedTakeoverHeadersKt.unifiedThemeTakeoverHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case LEAD_CARD: {
                        restartComposer.startReplaceGroup(663211411);
                        LeadCardHeaderKt.LeadCardHeader(section, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case LIVE_CAROUSEL: {
                        restartComposer.startReplaceGroup(663213616);
                        LiveCarouselHeaderKt.LiveCarouselHeader(section, this.navigator, restartComposer, 0, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case RELATED_STORIES: {
                        restartComposer.startReplaceGroup(-915853385);
                        RelatedStoriesColorScheme colors = AppTheme3.INSTANCE.colorScheme(restartComposer, 6).getRelatedStories();
                        // The colors are recomputed only when element or the theme colors are reported
                        // changed, or when the slot is empty on first composition.
                        boolean elementChanged = (dirty & 14) == 4;
                        // elementChanged holds only when element's slot reads 4. Any other value,
                        // such as 2 for unchanged, leaves the decision to the colors check and the
                        // empty-slot check.
                        boolean colorsChanged = restartComposer.changed(colors);
                        Object remembered = restartComposer.rememberedValue();
                        if (elementChanged || colorsChanged || remembered == Composer.Companion.getEmpty()) {
                            // The resolved scheme is stored in this group's slot, so later
                            // recompositions with the same element and colors reuse it without
                            // resolving again.
                            remembered = ColorProvider.resolveColors$default(this.headerStyle, element, colors, false, 4, null);
                            restartComposer.updateRememberedValue(remembered);
                        }
                        RelatedStoriesHeaderKt.RelatedStoriesHeader(section, (RelatedStoriesColorScheme) remembered, restartComposer, 0);
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    default: {
                        restartComposer.startReplaceGroup(663226439);
                        // Rebuilds flags in the fallback's order of element, onAction and
                        // receiver. element keeps bits 1 to 3, onAction moves from bits 7 to 9
                        // down to 4 to 6, and DEFAULT_FLAGS shifted left by 6 fills the third
                        // slot. Example: onAction changed (256 here) becomes 32.
                        this.fallbackFactory.create(element, onAction, restartComposer, ((dirty >> 3) & 112) | (dirty & 14) | (DefaultNodeHeaderFactory.DEFAULT_FLAGS << 6));
                        restartComposer.endReplaceGroup();
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                }
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda passes the same type back, so a restart redraws the same kind of header
            // without calling resolveHeaderType again.
            scopeUpdateScope.updateScope((Function2) new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return UnifiedNodeHeaderFactory.updateExplicitHeaderScope(UnifiedNodeHeaderFactory.this, element, type, onAction, i, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Runs the checks in a fixed order and returns the first match. A node that is both a themed
     * takeover and dark-themed therefore gets TAKEOVER_WITH_THEME, and a live carousel is caught
     * before the plain carousel check. Moving a check changes which header such overlapping nodes
     * get. DEFAULT results only when no check matches.
     */
    public final HeaderType resolveHeaderType(AdaptiveCardModel.Element2.ClusterContainer element) {
        if (EpgHeaderKt.isEpgNode(element)) {
            return HeaderType.EPG;
        }
        if (RelatedStoriesHeaderKt.isRelatedStories(element)) {
            return HeaderType.RELATED_STORIES;
        }
        if (isTakeoverWithTheme(element)) {
            return HeaderType.TAKEOVER_WITH_THEME;
        }
        if (isLightBlueTheme(element)) {
            return HeaderType.THEME_LIGHT_BLUE;
        }
        if (isDarkTheme(element)) {
            return HeaderType.THEME_DARK;
        }
        if (HeadLineListHeaderKt.isHeadlineList(element)) {
            return HeaderType.HEADLINE_LIST;
        }
        if (ManageInterestsHeaderKt.isInterestModule(element)) {
            return HeaderType.MANAGE_INTERESTS;
        }
        if (StackedHeroHeaderKt.isStackedHeroStyle(element)) {
            return HeaderType.STACKED_HERO;
        }
        if (LeadCardHeaderKt.isLeadCard(element)) {
            return HeaderType.LEAD_CARD;
        }
        if (LiveCarouselHeaderKt.isLiveCarousel(element)) {
            return HeaderType.LIVE_CAROUSEL;
        }
        if (CarouselHeaderKt.isCarouselStyle(element)) {
            return HeaderType.CAROUSEL;
        }
        if (isAppOnlyModule(element)) {
            return HeaderType.APP_ONLY_MODULE;
        }
        if (isShowsModule(element)) {
            return HeaderType.SHOW_SERIES_MODULE;
        }
        return HeaderType.DEFAULT;
    }

    public final boolean isDarkTheme(AdaptiveCardModel.Element2.ClusterContainer element) {
        // Matches only when the single value returned by findFirstKnownTag is exactly theme:dark,
        // so another tag returned first makes this false even if theme:dark is present.
        return EqualityUtils.areEqual(ThemeHeadersKt.findFirstKnownTag(element), "theme:dark");
    }

    public final boolean isLightBlueTheme(AdaptiveCardModel.Element2.ClusterContainer element) {
        return EqualityUtils.areEqual(ThemeHeadersKt.findFirstKnownTag(element), "theme:lightblue");
    }

    public final boolean isAppOnlyModule(AdaptiveCardModel.Element2.ClusterContainer element) {
        // Exact, case-sensitive membership test on the node's tags; isShowsModule below works the
        // same way.
        return element.getTags().contains("style:appOnlyModule");
    }

    public final boolean isShowsModule(AdaptiveCardModel.Element2.ClusterContainer element) {
        return element.getTags().contains("style:showsModule");
    }

    public final boolean isTakeoverWithTheme(AdaptiveCardModel.Element2.ClusterContainer element) {
        // All three conditions are needed: the style:takeover tag, a theme according to
        // ContainerDecorator.hasTheme, and a header section with a non-null logo. A missing
        // section counts as having no logo.
        if (!element.getTags().contains("style:takeover") || !ContainerDecorator.hasTheme(element)) {
            return false;
        }
        GroupCardSection section = element.getHeaderSection();
        if ((section != null ? section.getLogo() : null) != null) {
            return true;
        }
        return false;
    }
}
