/*
 * Draws a dialog by passing the three arguments to ExitDialogConfigurationProvider, whose stack
 * configuration renderStackComponents renders. ExitConfirmationDialog runs inside a restart group,
 * skips its body when the flags show no change, and registers a callback that re-enters through
 * recomposeExitConfirmationDialog with the same arguments. The int flags hold three bits per
 * argument, in argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ExitConfirmationDialogKt {
    public static Unit recomposeExitConfirmationDialog(final ExitDialogConfigurationProvider configurationProvider, final Function0 productBundlesView, final Function0 onKeyEvent, final int n, Composer composer, int changed) {
        ExitConfirmationDialog(configurationProvider, productBundlesView, onKeyEvent, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
        return Unit.INSTANCE;
    }

    public static final void ExitConfirmationDialog(final ExitDialogConfigurationProvider configurationProvider, final Function0 productBundlesView, final Function0 onKeyEvent, Composer composer, final int n) {
        Composer restartGroup = composer.startRestartGroup(1029831767);
        int n2;
        // A group is filled only when the caller left it zero. The values 4, 32 and 256 mark an
        // argument as changed, and 2, 16 and 128 mark it as equal.
        if ((n & 0x6) == 0x0) {
            n2 = ((restartGroup.changed(configurationProvider) ? 4 : 2) | n);
        }
         else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (restartGroup.changedInstance(productBundlesView) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n2 |= (restartGroup.changedInstance(onKeyEvent) ? 256 : 128);
        }
        // 0x92 is 2|16|128, the three "equal" marks, so the first argument is false only when all
        // three arguments were found unchanged. Bit 0 is passed alongside it.
        if (restartGroup.shouldExecute((n2 & 0x93) != 0x92, n2 & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1029831767, n2, -1, "com.abc.news.onboarding.view.dialog.ExitConfirmationDialog (ExitConfirmationDialog.kt:21)");
            }
            // The shifts regroup the flags into the callee's argument order. For n2 = 0x124 (all
            // three changed), n2>>3&0x7E gives 0x24 for the two lambdas, and n2<<6&0x380 gives
            // 0x100 for the provider.
            RenderStackComponents.renderStackComponents(null, ExitDialogConfigurationProvider.ComposeDefaultImpls.provideExitDialogStackConfiguration$default(productBundlesView, onKeyEvent, configurationProvider, restartGroup, (n2 >> 3 & 0x7E) | (n2 << 6 & 0x380), 0), null, restartGroup, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
         else {
            restartGroup.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed) -> recomposeExitConfirmationDialog(configurationProvider, productBundlesView, onKeyEvent, n, composer2, changed));
        }
    }
}
