/*
 * Composes a card item's section header through NodeSectionHeader, with the stored ImageIdResolver
 * and the listener, and composes nothing when the item has no section. Create skips its body when
 * all three inputs are reported unchanged. It registers renderAgain so that the scope can
 * recompose with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultNodeHeaderFactory implements NodeSectionFactory {
    public final ImageIdResolver headerProvider;
    public static final int $stable = 0;

    public DefaultNodeHeaderFactory(ImageIdResolver imageIdResolver) {
        this.headerProvider = imageIdResolver;
    }

    @Override
    public void Create(CardModel.Component.CardItem itemData, Function1 listener, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(608122468);
        int $dirty;
        // When the caller's two bits for itemData are 0, the composer is asked and records 4 for
        // changed or 2 for unchanged; listener and this follow the same pattern with 32/16 and
        // 256/128.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(itemData) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(listener) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(this) ? 256 : 128;
        }
        // 147 keeps bits 0, 1, 4 and 7. The body is skipped only when the result is 146, that is,
        // when all three inputs are unchanged and bit 0 is clear.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(608122468, $dirty, -1, "com.evtetec.prism.cards.compose.ui.lists.DefaultNodeHeaderFactory.Create (NodeSectionFactory.kt:22)");
            }
            GroupCardSection2 section = itemData.getSection();
            if (section == null) {
                // Separate replace groups let the composer tell the null branch and the non-null
                // branch apart.
                $composer2.startReplaceGroup(404516854);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(404516855);
                // Shifting by 3 moves listener's flags from bits 4–6 into bits 7–9 (mask 896).
                // That is the slot of NodeSectionHeader's third argument, which is listener.
                NodeComponentBinderKt.NodeSectionHeader(section, this.headerProvider, listener, $composer2, ($dirty << 3) & 896);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, force) -> renderAgain(this, itemData, listener, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Re-enters Create with the captured arguments and the original flags with bit 0 set.
     */
    public static Unit renderAgain(DefaultNodeHeaderFactory this_, CardModel.Component.CardItem $itemData, Function1 $listener, int $changed, Composer $composer, int i) {
        this_.Create($itemData, $listener, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

}
