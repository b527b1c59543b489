/*
 * Client-side binder proxy that writes each call's arguments into a parcel and sends it as a
 * transaction with a fixed code under the interface descriptor given to the base proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BaseProxy implements ContentCallbackService {

    public SignalGeneratorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void registerCallback(ClientIdentity clientIdentity, SignalRequestParcel request, SignalCallback signalCallback) {
        Parcel data = obtainParcel();
        // Arguments are written in the order the remote side reads them, identity, request, then
        // callback, and sent with transaction code 1.
        ParcelHelper.writeBinder(data, clientIdentity);
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeBinder(data, signalCallback);
        transact(1, data);
    }

    @Override
    public final void publish(ClientIdentity clientIdentity) {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, clientIdentity);
        transact(8, data);
    }
}
