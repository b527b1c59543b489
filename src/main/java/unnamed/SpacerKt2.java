/*
 * Compose rendering of a spacer: renderSpacer sizes an empty Box from a SpacerConfiguration's axis
 * and size, and updateSpacer is the restart entry Compose uses to run it again. The changed and
 * dirty bits record whether each argument is known to be the same or changed, so the body can be
 * skipped when neither input changed.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import kotlin.Pair;
import kotlin.Unit;

public abstract class SpacerKt2 {
    public static Unit updateSpacer(SpacerConfiguration spacerConfiguration, Modifier modifier, int changed, Composer composer, int updated) {
        // ORing in bit 1 marks the rerun as forced, so renderSpacer does not skip its body.
        SpacerKt2.renderSpacer(spacerConfiguration, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void renderSpacer(SpacerConfiguration spacerConfiguration, Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-156320279);
        int dirty;
        // Bits 0x6 describe the configuration. When the caller left them unset, the composer is
        // asked, and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(spacerConfiguration) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Likewise, bits 0x30 describe the modifier: 32 for changed, 16 for same.
            dirty |= (restartComposer.changed(modifier) ? 32 : 16);
        }
        // The body is skipped only when both inputs are the same and bit 1 is clear. For example,
        // dirty 18 (2|16) skips, while dirty 20 (4|16) masks to 16 and runs.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing work runs only while a trace is active; traceEventEnd below is guarded
                // the same way.
                ComposerKt.traceEventStart(-156320279, dirty, -1, "com.evtetec.prism.cards.compose.ui.components.practical.RenderSpacer (RenderSpacer.kt:14)");
            }
            Pair pair;
            // VERTICAL gives (0, size), HORIZONTAL gives (size, 0), and OVERLAY and
            // HORIZONTAL_FLOW give (0, 0). Any other axis fails through Unreachable. For example,
            // VERTICAL with size 12 gives (0 dp, 12 dp).
            switch (spacerConfiguration.getAxis()) {
                default: {
                    Unreachable.fail();
                    return;
                }
                case VERTICAL: {
                    pair = PairFactory.of(DpKt.getDp(0.0F), DpKt.getDp(spacerConfiguration.getSize()));
                    break;
                }
                case OVERLAY: {
                    pair = PairFactory.of(DpKt.getDp(0.0F), DpKt.getDp(0.0F));
                    break;
                }
                case HORIZONTAL_FLOW: {
                    pair = PairFactory.of(DpKt.getDp(0.0F), DpKt.getDp(0.0F));
                    break;
                }
                case HORIZONTAL: {
                    pair = PairFactory.of(DpKt.getDp(spacerConfiguration.getSize()), DpKt.getDp(0.0F));
                }
            }
            BoxKt.Box(ComposeJava.size(modifier, (Float) pair.getFirst(), (Float) pair.getSecond()), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Tells Compose to reuse the previous output for this group.
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope lets Compose rerun this function later with the same configuration,
        // modifier and changed bits.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, flags) -> SpacerKt2.updateSpacer(spacerConfiguration, modifier, changed, scopeComposer, flags));
        }
    }
}
