/*
 * Binds a lead to the shared regular/inline entry composable, which receives a remembered dispatch
 * function that forwards each action to onAction. The dirty flags computed from the lead and the
 * binder decide whether bind runs or skips. The restart scope re-runs bind with the original
 * arguments when Compose recomposes this scope.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [ComponentBinder] for Regular and Inline components.
 *
 * Actions raised by the rendered content are forwarded to the given callback.
 */
public final class RegularInlineComponentBinder implements ComponentBinders.ComponentBinder {

    public final Function1<? super ComponentAction, Unit> onAction;

    public RegularInlineComponentBinder(Function1<? super ComponentAction, Unit> onAction) {
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        this.onAction = onAction;
    }

    @Override
    @Composable
    public void bind(FeedLead lead, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(lead, "lead");
        Composer $composer2 = $composer.startRestartGroup(163046635);
        int $dirty = $changed;
        // When the caller's flags do not settle it, the composer is asked whether lead changed,
        // and bit 4 (changed) or 2 (unchanged) is recorded.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(lead) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(this) ? 32 : 16;
        }
        // When the flags show no change, bind skips to the group end and does not call the entry
        // composable.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(163046635, $dirty, -1, "com.evtetec.prism.cards.compose.ui.RegularInlineComponentBinder.Bind (RegularInlineComponentBinder.kt:86)");
            }
            Object dispatch$iv$iv = $composer2.rememberedValue();
            if (($dirty & 112) == 32 || dispatch$iv$iv == Composer.Companion.getEmpty()) {
                dispatch$iv$iv = (Function1) (z -> {
                    return dispatch$lambda$2(this, (ComponentAction) z);
                });
                $composer2.updateRememberedValue(dispatch$iv$iv);
            }
            RegularInlineComposables.regularInlineComponentEntry(lead, (Function1) dispatch$iv$iv, $composer2, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition calls back into bind with the same lead and $changed, so the scope
            // does not depend on any state from this run.
            endRestartGroup.updateScope((Function2) (($composer3, $force) -> {
                return bind$lambda$3(this, lead, $changed, (Composer) $composer3, ((Integer) $force).intValue());
            }));
        }
    }

    public static Unit bind$lambda$3(RegularInlineComponentBinder this$0, FeedLead $lead, int $$changed, Composer $composer, int $force) {
        // Setting bit 1 before updateChangedFlags forces this re-run to execute rather than skip.
        this$0.bind($lead, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit dispatch$lambda$2(RegularInlineComponentBinder this$0, ComponentAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each action from the rendered content goes straight to onAction.
        this$0.onAction.invoke(it);
        return Unit.INSTANCE;
    }
}
