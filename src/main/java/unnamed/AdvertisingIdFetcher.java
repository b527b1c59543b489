/*
 * Looks up the device's advertising ID info through Google Play services and hands either the
 * result or the failure to a callback. getAdvertisingIdInfo blocks, so running this on the main
 * thread stalls that thread.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdvertisingIdFetcher implements Runnable {
   public final Context context;
   public final CallbackSink callback;

   public AdvertisingIdFetcher(AdvertisingIdProvider provider, Context context, CallbackSink callback) {
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            this.callback.deliver(info);
         } catch (IllegalStateException | IOException | AdvertisingIdUnavailableException e) {
            this.callback.deliverError(e);
            Logger9.error("Exception while getting advertising Id info", e);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
