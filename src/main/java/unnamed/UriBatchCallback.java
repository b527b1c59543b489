/*
 * FutureCallback for a future that yields a List of Uri, reporting the outcome to a
 * MessageListener. On success the list is stored on the owning UriHandler and passed to the
 * listener, then pinged when the owner enables pinging or forceNotify is set; on failure the
 * listener gets an error text. A RemoteException from the listener is logged and not rethrown.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

public final class UriBatchCallback implements FutureCallback {
  public final MessageListener listener;

  public final boolean forceNotify;

  public final UriHandler owner;

  public UriBatchCallback(UriHandler owner, MessageListener listener, boolean forceNotify) {
    this.listener = listener;
    this.forceNotify = forceNotify;
    this.owner = owner;
  }

  @Override
  public final void onFailure(Throwable t) {
    try {
      // A throwable with no message yields the text "Internal error: null".
      listener.onError("Internal error: " + t.getMessage());
    }
    catch (RemoteException e) {
      Logger9.error("", e);
    }
  }

  @Override
  public final void onSuccess(Object result) {
    List<Uri> uris = (List<Uri>) result;
    try {
      // Storing comes before notifying; if either call throws RemoteException, the pings below are
      // skipped.
      UriHandler.storeUris(owner, uris);
      listener.onUrisLoaded(uris);
      if (UriHandler.isPingEnabled(owner) || forceNotify) {
        // Rewritten URIs are always pinged; the others only when the flag allows it.
        for (Uri skippedUri : uris) {
          if (owner.needsRewrite(skippedUri)) {
            Uri taggedUri = UriHandler.rewriteUri(owner, 
                skippedUri, 
                UriHandler.getRewriteValue(owner), 
                "1");
            UriHandler.getUrlPinger(owner).ping(taggedUri.toString(), null);
          }
          else if ((Boolean) ConfigStore.getInstance().get(Flags2.PING_ALL_URIS)) {
            UriHandler.getUrlPinger(owner).ping(skippedUri.toString(), null);
          }
        }
      }
    }
    catch (RemoteException e) {
      Logger9.error("", e);
    }
  }
}
