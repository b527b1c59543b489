/*
 * Binder stub for the interface descriptor passed to the superclass. It unpacks each known
 * transaction and forwards the decoded value to the matching handler method.
 */
package unnamed;

import android.os.Parcel;

public abstract class NativeCallbackStub
        extends RemoteInterfaceStub
        implements AdServiceInterface2 {

    public NativeCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries a binder callback, code 2 a token string and code 3 an ItemConfig
        // parcelable. Any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }

                ItemConfig itemConfig = (ItemConfig) ParcelHelper.createParcelable(data, ItemConfig.CREATOR);
                // Each branch checks for leftover parcel data after reading and before the handler
                // is called.
                ParcelHelper.enforceNoDataAvail(data);
                deliverEvent(itemConfig);
            } else {
                String token = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                notifyToken(token);
            }
        } else {
            NativeAdApi nativeCallback = NativeAdApiFactory.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            setCallback(nativeCallback);
        }
        // Only handled codes reach this point and get a no-exception reply.
        reply.writeNoException();
        return true;
    }
}
