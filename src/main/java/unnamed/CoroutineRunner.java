/*
 * Coroutine wrapper that creates its coroutine from block in the constructor, with this as both
 * receiver and completion, but starts it only when onStart runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends CoroutineBase {
   public final Continuation continuation;

   public CoroutineRunner(CoroutineContext context, Function2 block) {
      super(context, false);
      this.continuation = IntrinsicsJvm.createCoroutine(block, this, this);
   }

   @Override
   public void onStart() {
      ContinuationHelpersKt.startCoroutine(this.continuation, this);
   }
}
