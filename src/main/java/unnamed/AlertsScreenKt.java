/*
 * Draws the alerts screen in Compose by asking the provider for a configuration built around the
 * action callback and rendering it with RenderStackComponents. Change bits for both arguments
 * decide whether the body runs or is skipped, and AlertsScreenRestart is registered so Compose can
 * rerun it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AlertsScreenKt {
   /**
    * Re-entry point for recomposition; setting bit 0 of the change flags makes the restarted call
    * run its body rather than skip it.
    */
   public static Unit AlertsScreenRestart(DefaultAlertsConfigurationProvider provider, Function0 onAction, int changed, Composer composer, int force) {
      AlertsScreen(provider, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void AlertsScreen(DefaultAlertsConfigurationProvider provider, Function0 onAction, Composer composer, int changed) {
      provider.getClass();
      onAction.getClass();
      Composer restartComposer = composer.startRestartGroup(1699789006);
      int flags;
      if ((changed & 6) == 0) {
         boolean providerChanged;
         if ((changed & 8) == 0) {
            providerChanged = restartComposer.changed(provider);
         } else {
            providerChanged = restartComposer.changedInstance(provider);
         }

         flags = (providerChanged ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 48) == 0) {
         if (restartComposer.changedInstance(onAction)) {
            flags |= 32;
         } else {
            flags |= 16;
         }
      }

      // Skips only when bit 0 is clear and both arguments report unchanged: provider unchanged
      // gives 2, action unchanged gives 16, so flags & 19 equals 18.
      if (restartComposer.shouldExecute((flags & 19) != 18, flags & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1699789006, flags, -1, "com.example.app.onboarding.screens.alerts.AlertsScreen (AlertsScreen.kt:23)");
         }

         // Repacks flags so the action's change bits fill the first two parameter slots, since it
         // is passed twice, and the provider's bits fill the fourth; action changed (32) becomes 4
         // in slot one and stays 32 in slot two.
         RenderStackComponents.renderStackComponents(null, provider.provideConfiguration(onAction, onAction, restartComposer, flags >> 3 & 14 | flags & 112 | ExperimentConfig.STABILITY << 6 | flags << 6 & 896), null, restartComposer, 0, 5);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((scopeComposer, scopeChanged) -> AlertsScreenRestart(provider, onAction, changed, scopeComposer, scopeChanged));
      }

   }
}
