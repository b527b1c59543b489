/*
 * Binder interface with one call, which requests an ad for a client identity and a request parcel
 * and returns a ContentCallbackService.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAdService2 extends IInterface {

    ContentCallbackService requestAd(
            ClientIdentity api,
            AdRequestParcel adRequestParcel,
            int adResponse);

}
