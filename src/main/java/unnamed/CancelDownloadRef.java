/*
 * Binds a DownloadController as a one-argument Kotlin function that cancels a component's
 * download. DownloadOrchestrator uses it in its StateKey.DownloadCancel flow.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancelDownloadRef extends FunctionReferenceImpl implements Function1 {
   public CancelDownloadRef(Object receiver) {
      super(1, receiver, DownloadController.class, "cancelDownload", "cancelDownload(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Maybe;", 0);
   }

   public final Maybe cancelDownload(ComponentData component) {
      return ((DownloadController)this.receiver).cancelDownload(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData before it is forwarded to the receiver's
      // cancelDownload.
      return this.cancelDownload((ComponentData)value);
   }
}
