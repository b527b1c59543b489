/*
 * Compose renderer that lays out a player's metadata as a top-aligned, start-aligned column of up
 * to three centred text lines: title, subtitle and description. Render maps the player view state
 * to MetadataInfo and emits only the lines that are non-null. It then registers renderAgain with
 * the restart scope, so the same arguments are rendered again when the composition invalidates
 * this call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverflowMenuMetadataControl implements ComposableRenderer {
    /**
     * Restart entry point. It calls Render again with the original arguments and sets bit 0 of the
     * change flags through updateChangedFlags(i | 1); the trailing int from the scope is ignored.
     */
    public static Unit renderAgain(OverflowMenuMetadataControl control, PlayerViewState playerViewState,
            Function1 function1, Modifier modifier, int i, Composer composer, int ignored) {
        control.Render(playerViewState, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void Render(PlayerViewState playerViewState, Function1 function1, Modifier modifier, Composer composer, int i) {
        int i1 = i;
        Composer composer1 = composer.startRestartGroup(-2112525473);
        // Bits 1 and 2 hold playerViewState's change state. When the caller left them 0, the
        // composer is asked, giving 4 for changed and 2 for unchanged.
        if ((i & 6) == 0) {
            i1 = (composer1.changed(playerViewState) ? 4 : 2) | i;
        }
        // Bits 7 and 8 (0x180) do the same for modifier, with 256 for changed and 128 for
        // unchanged. function1 is never checked here and is used only when re-rendering.
        if ((i & 0x180) == 0) {
            i1 |= composer1.changed(modifier) ? 256 : 128;
        }
        // The body is skipped only when (i1 & 0x83) equals 130, meaning playerViewState and
        // modifier are both unchanged and bit 0 is clear. For example, i1 = 0x82 skips, while
        // 0x84, where the state changed, runs.
        if (composer1.shouldExecute((i1 & 0x83) != 130, i1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2112525473, i1, -1,
                        "com.evtetec.media.ui.feature.metadata.OverflowMenuMetadataControl.Render (OverflowMenuMetadataControl.kt:24)");
            }
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion = Alignment.Companion_2;
            // Column layout policy: children stacked from the top and aligned to the start edge
            // unless a child's own modifier aligns it differently.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, companion.getStart(), composer1, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion companion1 = ComposeUiNode.Companion_2;
            Function0 constructor = companion1.getConstructor();
            // Opens the column's node: it is created on first composition and reused afterwards.
            // It stays open until endNode below, after its children are emitted.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            // The measure policy, composition locals and modifier are written to the node; Updater
            // applies a value only when it differs from the remembered one.
            Composer composer2 = Updater.constructor_impl(composer1);
            Updater.set_impl_2(composer2, policy, companion1.getSetMeasurePolicy());
            Updater.set_impl_2(composer2, currentCompositionLocalMap, companion1.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion1.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when the node is being inserted or
            // when the hash differs from the remembered value.
            if (composer2.getInserting() || !ObjectUtils.areEqual(composer2.rememberedValue(), hashCode)) {
                composer2.updateRememberedValue(hashCode);
                composer2.apply(hashCode, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer2, modifier1, companion1.getSetModifier());
            ColumnScope scope = ColumnScopeInstance.INSTANCE;
            MetadataTextStyles styles = (MetadataTextStyles) MetadataTheme.INSTANCE.getStyles(composer1, 6);
            // Recomputed on every executed pass, so any change in playerViewState reaches the text
            // lines.
            MetadataInfo info = MetadataInfoMapper.map(playerViewState);
            // Each line is shown only when the metadata provides it
            if (info.getTitle() != null) {
                // Both branches open replace groups with different keys, so a line switching
                // between present and absent swaps its group instead of being matched against the
                // other branch's content.
                composer1.startReplaceGroup(-746155702);
                MetadataTextKt.MetadataText(info.getTitle(), scope.align(Modifier.Companion_2, companion.getCenterHorizontally()),
                        TextAlign.Companion.getCenter_e0LSkKk(), styles.titleStyle(), styles.titleColor(), composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-745999059);
                composer1.endReplaceGroup();
            }
            if (info.getSubtitle() != null) {
                composer1.startReplaceGroup(-745941461);
                MetadataTextKt.MetadataText(info.getSubtitle(), scope.align(Modifier.Companion_2, companion.getCenterHorizontally()),
                        TextAlign.Companion.getCenter_e0LSkKk(), styles.subtitleStyle(), styles.subtitleColor(), composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-745662771);
                composer1.endReplaceGroup();
            }
            if (info.getDescription() != null) {
                composer1.startReplaceGroup(-745613171);
                // Same centred layout as the title and subtitle, but with the description style
                // and colour.
                MetadataTextKt.MetadataText(info.getDescription(), scope.align(Modifier.Companion_2, companion.getCenterHorizontally()),
                        TextAlign.Companion.getCenter_e0LSkKk(), styles.descriptionStyle(), styles.descriptionColor(), composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-745459411);
                composer1.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode, after all three optional lines
            // have been emitted.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing that matters changed, so the composer keeps the content emitted earlier.
            composer1.skipToGroupEnd();
        }
        // A non-null scope receives the lambda the runtime uses to re-render this call with the
        // same arguments.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((given0, given1) -> renderAgain(this, playerViewState, function1, modifier, i, (Composer) given0,
                    (Integer) given1));
        }
    }
}
