/*
 * Forwards a future's outcome to an AdParcelCallback. A result becomes onParcelReady with the
 * ParcelFileDescriptor, and a failure becomes onFailure with the error from
 * AdErrors.fromThrowable. A RemoteException from either call is logged and swallowed.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ParcelCallbackAdapter implements FutureCallback {
    public final AdParcelCallback client;

    public ParcelCallbackAdapter(ParcelRequestService service, AdParcelCallback callback) {
        this.client = callback;
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.client.onFailure(AdErrors.fromThrowable(th));
        } catch (RemoteException e) {
            AdsLog.logVerboseError("Ad service can't call client", e);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast sits outside the try, so a result that is not a ParcelFileDescriptor throws
        // ClassCastException to the caller.
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        try {
            this.client.onParcelReady(parcelFileDescriptor);
        } catch (RemoteException e) {
            AdsLog.logVerboseError("Ad service can't call client", e);
        }
    }
}
