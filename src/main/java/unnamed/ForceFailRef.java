/*
 * Binds a DownloadController as a one-argument Kotlin function for forceFailToStartDownload.
 * DownloadOrchestrator invokes it on the offline download branch under StateKey.Download.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ForceFailRef extends FunctionReferenceImpl implements Function1 {
   public ForceFailRef(Object receiver) {
      super(1, receiver, DownloadController.class, "forceFailToStartDownload", "forceFailToStartDownload(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Maybe;", 0);
   }

   public final Maybe forceFailToStartDownload(ComponentData component) {
      return ((DownloadController)this.receiver).forceFailToStartDownload(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData, so any other type throws ClassCastException.
      return this.forceFailToStartDownload((ComponentData)value);
   }
}
