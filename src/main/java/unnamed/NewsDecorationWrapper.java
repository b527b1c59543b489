/*
 * Adapts a held composable to the Function2 shape that rememberComposableLambda takes. The content
 * runs when the composer says to execute, and the group is skipped otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsDecorationWrapper implements Function2 {
   public final Function2 content;

   public NewsDecorationWrapper(FeatureDecorator decorator, Function2 content) {
      this.content = content;
   }

   public final void Content(Composer composer, int changed) {
      // A value of 2 in the low two bits marks unchanged inputs, which lets the composer skip; bit
      // 0 forces execution.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(379491784, changed, -1, "com.evtetec.abcnews.home.Decorated.<no name provided>.invoke.<anonymous>.<anonymous> (HomeActivityInjectorModule.kt:278)");
         }
         // Flags 0 leave the skip decision to the inner content.
         this.content.invoke(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         return;
      }
      composer.skipToGroupEnd();
   }

   /**
    * Unboxes the composer and the flags, then returns Unit as Function2 requires.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.Content((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
