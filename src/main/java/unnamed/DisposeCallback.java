/*
 * Compose disposal handle: when the owning effect is disposed, it calls the wrapped three-argument
 * function with all three arguments null.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function3;

public final class DisposeCallback implements DisposableEffectResult {
   public final Function3 function;

   public DisposeCallback(Function3 function) {
      this.function = function;
   }

   @Override
   public void dispose() {
      function.invoke((Object)null, (Object)null, (Object)null);
   }
}
