/*
 * Binder-style service interface, since it extends IInterface, for requesting an ad with a client
 * identity and callback, reading version and media info, attaching a context and recycling.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    void requestAd(ClientIdentity clientIdentity, AdResponseCallback requestAdResponse);

    AdVersion getInfo();

    AdInfo2 getMediaInfo();

    void attachContext(ClientIdentity clientIdentity);

    void recycle();
}
