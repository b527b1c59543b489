/*
 * Binder stub that unmarshals incoming transactions for a bundle-receiving interface and hands the
 * bundle to the subclass's receiveBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderStub4 implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Transaction code 1 is the only one handled; any other code returns false and is left
        // unhandled.
        if (code == 1) {
            Bundle bundle = (Bundle)ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            receiveBundle(bundle);
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
