/*
 * Sends the stored Bundle of extras to a remote service when a connection and a result callback
 * arrive. accept casts both arguments, wraps the callback with the stored ClientApi in a
 * TokenCallback, and hands the extras and that wrapper to the connection's service stub.
 */
package unnamed;

import android.os.Bundle;

public final class BundleServiceConsumer implements BiConsumerCallback {
  public final ClientApi service;

  public final Bundle extras;

  public BundleServiceConsumer(ClientApi service, Bundle extras) {
    super();
    this.service = service;
    this.extras = extras;
  }

  @Override
  public final void accept(Object connectionArg, Object callbackArg) {
    try {
      ClientConnection client = (ClientConnection) connectionArg;
      ResultCallback callback = (ResultCallback) callbackArg;

      TokenCallback tokenCallback = new TokenCallback(service, callback);
      ((RemoteServiceStub) client.getService()).sendRequest(extras, tokenCallback);
    } catch (Throwable thrown) {
      // Any failure, including a ClassCastException from a wrong argument type, propagates as the
      // same Throwable, not wrapped.
      throw rethrowUnchecked(thrown);
    }
  }

  // Passes checked exceptions of the remote call through without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
