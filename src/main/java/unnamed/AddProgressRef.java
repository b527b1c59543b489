/*
 * Binds a ProgressStateManager as a one-argument Kotlin function. DownloadOrchestrator calls it
 * with a component and gets back the Maybe of progress-completed states.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddProgressRef extends FunctionReferenceImpl implements Function1 {
   public AddProgressRef(Object receiver) {
      super(1, receiver, ProgressStateManager.class, "addProgressCompleted", "addProgressCompleted(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Maybe;", 0);
   }

   public final Maybe addProgressCompleted(ComponentData component) {
      return ((ProgressStateManager)this.receiver).addProgressCompleted(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData, so passing any other type throws
      // ClassCastException.
      return this.addProgressCompleted((ComponentData)value);
   }
}
