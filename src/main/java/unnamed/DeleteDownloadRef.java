/*
 * Binds a DownloadController as a one-argument Kotlin function that deletes a component's
 * download. DownloadOrchestrator uses it in its StateKey.DownloadDelete flow.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteDownloadRef extends FunctionReferenceImpl implements Function1 {
   public DeleteDownloadRef(Object receiver) {
      super(1, receiver, DownloadController.class, "deleteDownload", "deleteDownload(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Maybe;", 0);
   }

   public final Maybe deleteDownload(ComponentData component) {
      return ((DownloadController)this.receiver).deleteDownload(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData before it is forwarded to the receiver's
      // deleteDownload.
      return this.deleteDownload((ComponentData)value);
   }
}
