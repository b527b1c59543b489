/*
 * Binds a DownloadController as a one-argument Kotlin function that starts a component's download.
 * It returns an Observable, which may emit several states for DownloadOrchestrator to map.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StartDownloadRef extends FunctionReferenceImpl implements Function1 {
   public StartDownloadRef(Object receiver) {
      super(1, receiver, DownloadController.class, "download", "download(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Observable;", 0);
   }

   public final Observable download(ComponentData component) {
      return ((DownloadController)this.receiver).download(component);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to ComponentData before download is called on the receiver.
      return this.download((ComponentData)value);
   }
}
