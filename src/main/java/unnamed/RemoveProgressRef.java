/*
 * Binds a ProgressStateManager as a one-argument Kotlin function that clears a component's
 * progress-completed mark. DownloadOrchestrator invokes it to get the resulting Maybe of states.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RemoveProgressRef extends FunctionReferenceImpl implements Function1 {
   public RemoveProgressRef(Object receiver) {
      super(1, receiver, ProgressStateManager.class, "removeProgressCompleted", "removeProgressCompleted(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Maybe;", 0);
   }

   public final Maybe removeProgressCompleted(ComponentData component) {
      return ((ProgressStateManager)this.receiver).removeProgressCompleted(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData before it is forwarded to the receiver.
      return this.removeProgressCompleted((ComponentData)value);
   }
}
