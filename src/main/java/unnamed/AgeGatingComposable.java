/*
 * Compose content that renders the age gating screen for its view model inside a restart group. It
 * skips the body when its inputs are unchanged and registers itself to run again on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class AgeGatingComposable implements StateContentView {
    public final AgeGatingViewModel viewModel;

    public AgeGatingComposable(AgeGatingViewModel ageGatingViewModel) {
        this.viewModel = ageGatingViewModel;
    }

    @Override
    public void render(Composer composer, int intval) {
        Composer restartComposer = composer.startRestartGroup(291912332);
        int i;
        // Compute the changed flags only when the caller left them undetermined.
        if ((intval & 6) == 0) {
            // Bit 4 marks this instance as changed and bit 2 as unchanged; for example, intval 0
            // with an unchanged instance gives i = 2.
            i = (restartComposer.changed(this) ? 4 : 2) | intval;
        } else {
            i = intval;
        }
        // The body runs unless the low two bits equal 2, meaning nothing changed, or bit 1 forces
        // it.
        if (restartComposer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(291912332, i, -1, "com.evtetec.abcnews.agegating.AgeGatingInjectorModule.ageGatingFeatureComposable.<no name provided>.invoke (AgeGatingComponent.kt:60)");
            }
            AgeGatingComponentKt.AgeGatingScreen(this.viewModel, restartComposer, AgeGatingViewModel.DEFAULT_STATE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Recomposition calls render again with bit 1 set in the flags, so this instance
            // re-executes instead of skipping.
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, changed) -> {
                render(composer2, RecomposeScopeImplKt.updateChangedFlags(intval | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
