/*
 * Adapts a callback holder to a Kotlin one-argument function. Each invoke casts its argument to
 * NameSegment and returns invokeCallback's result for the held holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class CallbackInvoker implements Function1 {
   public final BindingOwner.CallbackHolder callbackHolder;

   public CallbackInvoker(BindingOwner.CallbackHolder callbackHolder) {
      this.callbackHolder = callbackHolder;
   }

   @Override
   public Object invoke(Object segment) {
      // Called through a typed null receiver.
      return ((BindingOwner.CallbackHolder)null).invokeCallback(this.callbackHolder, (NameSegment)segment);
   }
}
