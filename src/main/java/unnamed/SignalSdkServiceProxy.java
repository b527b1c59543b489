/*
 * Binder proxy that sends a signal request to a remote service. It writes the Bundle and then the
 * callback binder into one parcel and sends transaction 1. The receiver must read the two values
 * in this same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SignalSdkServiceProxy extends BaseBinderProxy implements SignalSdkService {
    public SignalSdkServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.signalsdk.ISignalSdkService");
    }

    @Override
    public final void sendSignalRequest(Bundle bundle, ResultListener3 signalSdkCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeBinder(parcel, signalSdkCallback);
        sendTransaction(1, parcel);
    }
}
