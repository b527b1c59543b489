/*
 * Maps ResultReceiver results to one callback code: resultCode 1 becomes -1, 2 becomes 0, and
 * every other code becomes 1. The result Bundle is never read.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
   public final BundleSink callback;

   /**
    * owner is accepted but not kept; the handler goes to ResultReceiver, which uses it to choose
    * where onReceiveResult runs.
    */
   public CallbackResultReceiver(ReceiverOwner owner, Handler handler, BundleSink callback) {
      super(handler);
      this.callback = callback;
   }

   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      if (resultCode != 1) {
         BundleSink callback = this.callback;
         if (resultCode != 2) {
            callback.onResultCode(1);
            return;
         }
         callback.onResultCode(0);
         return;
      }
      this.callback.onResultCode(-1);
   }
}
