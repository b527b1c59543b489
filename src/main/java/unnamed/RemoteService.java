package unnamed;

import android.os.IInterface;

/**
 * Android binder-style interface whose getService takes an identity, a request and a code and
 * returns an OfflineUtilsInterface.
 */
public interface RemoteService extends IInterface {
  OfflineUtilsInterface getService(ClientIdentity identity, RemoteRequest request, int code);
}
