/*
 * Decodes incoming Binder transactions for a signal callback and routes them to onError or
 * onSignals.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SignalCallbackStub extends RemoteInterfaceStub implements SignalCallback {
    public SignalCallbackStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 reads and drops two strings, code 2 passes one string to onError, and code 3
        // passes two strings and a Bundle to onSignals. Each handled code checks that no data is
        // left before writing an empty reply. Any other code returns false and writes nothing.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                String first = data.readString();
                String second = data.readString();
                Bundle bundle = (Bundle) ParcelHelper.createParcelable(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onSignals(first, second, bundle);
            } else {
                String message = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                onError(message);
            }
        } else {
            data.readString();
            data.readString();
            ParcelHelper.enforceNoDataAvail(data);
        }
        reply.writeNoException();
        return true;
    }
}
