/*
 * A Binder client proxy for the interface named by the descriptor string. deliverEvent writes the
 * item into a parcel from obtainParcel and sends it as transaction code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends BaseProxy implements AdServiceInterface2 {
    public NativeCallbackProxy(IBinder iBinder) {
        // The descriptor must match the one the remote side expects.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final void deliverEvent(ItemConfig itemConfig) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, itemConfig);
        transact(3, parcel);
    }
}
