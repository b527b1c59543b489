/*
 * Supplies a fixed count and an already-completed future that holds a RequestSignal built from the
 * request payload, so no work is deferred.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SignalFutureProvider implements CountedFuture {
   public final CallbackRegistry signalsSource;
   public final ClientRequest config;

   public SignalFutureProvider(CallbackRegistry signalsSource, ClientRequest config) {
      this.signalsSource = signalsSource;
      this.config = config;
   }

   @Override
   public final int getCount() {
      // This is a fixed value that does not depend on the request.
      return 58;
   }

   @Override
   public final ListenableFuture getFuture() {
      return FutureUtils.immediateFuture(new RequestSignal(this.config.payload));
   }
}
