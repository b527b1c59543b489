/*
 * A binder interface for setting a callback, passing a token string and delivering event payloads.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface2 extends IInterface {
    void setCallback(rus callback);

    void notifyToken(String token);

    void deliverEvent(nxu payload);
}
