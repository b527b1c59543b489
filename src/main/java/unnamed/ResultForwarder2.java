/*
 * Forwards the payload of an ad load error to the AdServiceInterface2 target and logs any
 * RemoteException instead of propagating it.
 */
package unnamed;

import android.os.RemoteException;

public final class ResultForwarder2 implements AdLoadCallback {
    public final AdServiceInterface2 target;
    public final AdEventCallback eventCallback;

    public ResultForwarder2(ClientManager clientManager, AdServiceInterface2 adServiceInterface2, AdEventCallback adEventCallback) {
        this.target = adServiceInterface2;
        this.eventCallback = adEventCallback;
    }

    @Override // unnamed.AdLoadCallback
    public final void onResult(LoadAdError loadAdError) {
        try {
            // Keeps the RemoteException catch valid for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            // Exceptions other than RemoteException from getPayload or deliverEvent still reach
            // the caller.
            this.target.deliverEvent(loadAdError.getPayload());
        } catch (RemoteException e) {
            Logger9.e("", e);
        }
    }
}
