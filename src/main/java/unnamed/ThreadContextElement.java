/*
 * Coroutine context element that installs thread state when a coroutine runs on a thread.
 * updateThreadContext returns the previous state, which is later passed back to
 * restoreThreadContext. DefaultImpls forwards fold and plus to the standard Element defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ThreadContextElement extends CoroutineContext.Element {
   void restoreThreadContext(CoroutineContext context, Object oldState);

   Object updateThreadContext(CoroutineContext context);

   abstract class DefaultImpls {
      public static <R> R fold(ThreadContextElement thisElement, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
         return CoroutineContext.Element.DefaultImpls.fold(thisElement, initial, operation);
      }

      public static CoroutineContext plus(ThreadContextElement thisElement, CoroutineContext context) {
         return CoroutineContext.Element.DefaultImpls.plus(thisElement, context);
      }
   }
}
