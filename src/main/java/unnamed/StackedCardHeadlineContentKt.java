/*
 * Lays out card content as a Compose column: the header slot, then a row with the leading slot and
 * the headline text, then the footer, then the extra slot when the theme's card style allows it
 * for the content list. RenderStackedCardHeadlineContent builds change flags from its arguments
 * and skips the body when none changed. When the defaults mask asks, it fills footer, header and
 * leading with defaults, and it emits the column and row layout nodes directly.
 * restartStackedCardHeadlineContent lets Compose re-run only this scope with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class StackedCardHeadlineContentKt {
    /**
     * Re-runs the render for recomposition. Bit 0 forces execution, and defaults passes through
     * unchanged so the same slots default again.
     */
    public static Unit restartStackedCardHeadlineContent(String headline, TypographyStyle headlineStyle, long headlineColor, Function2 footer, Function2 header, Function2 extra, Function3 leading, PaddingValues padding, float spacing, CardContentList stackedContentList, int changed, int defaults, Composer composer, int unusedFlags) {
        RenderStackedCardHeadlineContent(headline, headlineStyle, headlineColor, footer, header, extra, leading, padding, spacing, stackedContentList, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The purpose of this is to render the Headline and stacked CardContent.
     *
     * @param footer -> render content below the headline row
     * @param leading -> render a leading tile
     * @param header -> render a compose view to the top of our content
     * @param headline -> render a string
     * @param extra -> render a composable block of content
     * @param stackedContentList -> decides, through the card style, whether extra is shown
     */
    public static final void RenderStackedCardHeadlineContent(String headline, TypographyStyle headlineStyle, long headlineColor, Function2 footer, Function2 header, Function2 extra, Function3 leading, PaddingValues padding, float spacing, CardContentList stackedContentList, Composer composer, int changed, int defaults) {
        int dirty;
        // footer, header and leading are not checked here because they can be filled from
        // defaults.
        headline.getClass();
        headlineStyle.getClass();
        extra.getClass();
        padding.getClass();
        stackedContentList.getClass();
        Composer startRestartGroup = composer.startRestartGroup(50857479);
        // Each parameter owns a slot in changed: headline 6, style 48, color 384, footer 3072,
        // header 24576, extra 196608, leading 1572864, padding 12582912, spacing 100663296, list
        // 805306368. A zero slot means the caller gave no info, so the composer compares the value
        // with its last one.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(headline) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty = startRestartGroup.changed(headlineStyle) ? dirty | 32 : dirty | 16;
        }
        if ((changed & 384) == 0) {
            dirty = startRestartGroup.changed(headlineColor) ? dirty | 256 : dirty | 128;
        }
        // Bit 8 of defaults means footer uses its default, so both slot bits are set. That
        // includes the "same" bit, so a defaulted footer never forces a re-run on its own.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(footer) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(header) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(extra) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(leading) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changed(padding) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= startRestartGroup.changed(spacing) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= startRestartGroup.changed(stackedContentList) ? 536870912 : 268435456;
        }
        // Mask 306783379 keeps bit 0 and each slot's "same" bit. For example, all-same flags give
        // 306783378 and skip, while a changed headline (4 instead of 2) gives 306783376 and runs.
        if (!startRestartGroup.shouldExecute((dirty & 306783379) != 306783378, dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are swapped in only when the body runs. The restart lambda captures these
            // reassigned values and also passes defaults, so a re-run substitutes again.
            if ((defaults & 8) != 0) {
                footer = ComposableDefaults.INSTANCE.defaultFooter();
            }
            if ((defaults & 16) != 0) {
                header = ComposableDefaults.INSTANCE.defaultHeader();
            }
            if ((defaults & 64) != 0) {
                leading = ComposableDefaults.INSTANCE.defaultLeading();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(50857479, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.cards.StackedCardHeadlineContent (StackedCardHeadlineContent.kt:34)");
            }
            // The card style comes from the current theme and is also a key for the remembered
            // visibility of extra below.
            CardStyle cardStyle = AppTheme.INSTANCE.current(startRestartGroup, 6).getCardStyle();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer column applies padding, stacks children from the top and aligns them at
            // the start.
            Modifier paddedModifier = PaddingKt.padding(modifierCompanion, padding);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal start = companion.getStart();
            int dirtyFlags = dirty;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, startRestartGroup, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            // A layout node cannot be emitted without an applier, so invalidApplier is called when
            // none exists.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl_2(columnUpdater, columnPolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered value.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                columnUpdater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set_impl_2(columnUpdater, columnModifier, companion2.getSetModifier());
            // Header is the column's first child; (dirtyFlags >> 12) & 14 moves its slot from mask
            // 24576 to mask 6, its first-parameter slot.
            header.invoke(startRestartGroup, (dirtyFlags >> 12) & 14);
            Alignment.Vertical centerVertically = companion.getCenterVertically();
            // The row spaces its children by spacing and centers them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy_0680j_4(spacing), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
            Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl_2(rowUpdater, rowPolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl_2(rowUpdater, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                rowUpdater.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.set_impl_2(rowUpdater, rowModifier, companion2.getSetModifier());
            // leading gets RowScopeInstance as its receiver. (dirtyFlags >> 15) & 112 moves
            // leading's slot from mask 1572864 to mask 48, its second parameter.
            leading.invoke(RowScopeInstance.INSTANCE, startRestartGroup, Integer.valueOf(6 | ((dirtyFlags >> 15) & 112)));
            // The test tag lets UI tests find the headline text.
            Modifier titleModifier = TestTagKt.testTag(modifierCompanion, "stackedCardTitle");
            // Headline, style and color slots move left by 3, from masks 6/48/384 to 48/384/3072,
            // to match CuentoText's parameters two to four. The 6 fills the modifier slot, and the
            // trailing 16 is CuentoText's defaults mask.
            CuentoText.render(titleModifier, headline, headlineStyle, headlineColor, 0, startRestartGroup, ((dirtyFlags << 3) & 112) | 6 | ((dirtyFlags << 3) & 896) | ((dirtyFlags << 3) & 7168), 16);
            // Closes the row, so footer becomes the next child of the column.
            startRestartGroup.endNode();
            // (dirtyFlags >> 9) & 14 moves footer's slot from mask 3072 to mask 6.
            footer.invoke(startRestartGroup, (dirtyFlags >> 9) & 14);
            // Visibility of extra is recomputed only when stackedContentList or cardStyle changed,
            // or on first composition. For example, a recomposition with the same list and style
            // reuses the cached Boolean without calling isExtraVisible.
            boolean extraKeysChanged = startRestartGroup.changed(stackedContentList) | startRestartGroup.changed(cardStyle);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            if (extraKeysChanged || objRememberedValue == companion3.getEmpty()) {
                objRememberedValue = cardStyle.isExtraVisible().invoke(stackedContentList);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The shown and hidden cases use separate replace-group keys, so switching between
            // them swaps that part of the tree cleanly.
            if (((Boolean) objRememberedValue).booleanValue()) {
                startRestartGroup.startReplaceGroup(2045714206);
                // (dirtyFlags >> 15) & 14 moves extra's slot from mask 196608 to mask 6.
                extra.invoke(startRestartGroup, (dirtyFlags >> 15) & 14);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(2045751685);
                startRestartGroup.endReplaceGroup();
            }
            // Closes the column node that was opened for the padded layout.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // footer, header and leading were reassigned above, so they are copied into
            // effectively final locals for the lambda to capture.
            Function2 footerContent = footer;
            Function2 headerContent = header;
            Function3 leadingContent = leading;
            // The original changed and defaults are passed on, so a re-run computes its flags the
            // same way.
            scopeUpdateScopeEndRestartGroup.updateScope((given0, given1) -> restartStackedCardHeadlineContent(headline, headlineStyle, headlineColor, footerContent, headerContent, extra, leadingContent, padding, spacing, stackedContentList, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }
}
