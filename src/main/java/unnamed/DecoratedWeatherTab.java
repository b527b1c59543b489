/*
 * Renders a tab as a restartable Compose group. The content is nested inside one
 * WeatherDecorationWrapper per decorator, and the outermost result is invoked. A restart lambda is
 * then registered so the composer can call render again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecoratedWeatherTab implements Tab.FeatureFactory.ComposableFactory {
   public final List decorators;
   public final Function2 content;

   public DecoratedWeatherTab(List decorators, Function2 content) {
      this.decorators = decorators;
      this.content = content;
   }

   @Override
   public final void render(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(1443884536);
      int dirty;
      // Bits 1 and 2 of changed describe this instance. When the caller left them zero, the
      // composer is asked, and the result is 4 for a changed instance or 2 for an unchanged one.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(this) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Example: changed 0 with an unchanged instance gives dirty 2, so (2 & 3) == 2 and the pass
      // may be skipped. A changed instance gives dirty 4, so (4 & 3) is 0 and the body runs.
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1443884536, dirty, -1, "com.evtetec.abcnews.home.Decorated.<no name provided>.invoke (HomeActivityInjectorModule.kt:277)");
         }
         restartComposer.startReplaceGroup(298611581);
         List list = this.decorators;
         Function2 result = this.content;
         // Wrap the content with the decorators, walking them from last to first
         if (!list.isEmpty()) {
            ListIterator iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
               FeatureDecorator decorator = (FeatureDecorator) iterator.previous();
               // For decorators [A, B], B is wrapped first and A last, which leaves A's wrapper
               // outermost. An empty list leaves content unwrapped and invoked directly.
               result = ComposableLambdaKt.rememberComposableLambda(379491784, true, new WeatherDecorationWrapper(decorator, result),
                       restartComposer, 54);
            }
         }
         restartComposer.endReplaceGroup();
         result.invoke(restartComposer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new Function2() {
            public final void recompose(Composer nextComposer, int ignored) {
               // The flags handed to the restart are ignored. The captured changed is reused with
               // bit 0 set, which forces the rerun to execute instead of skipping.
               DecoratedWeatherTab.this.render(nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object nextComposer, Object flags) {
               recompose((Composer) nextComposer, ((Number) flags).intValue());
               return Unit.INSTANCE;
            }
         });
      }
   }
}
