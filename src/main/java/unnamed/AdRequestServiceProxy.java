/*
 * Client-side binder proxy: each method takes a parcel from the base proxy, writes its arguments
 * in a fixed order and transacts with its own code. Three methods write the request parcelable and
 * then the listener as a strong binder interface, while fetchAdInfo writes a string before the
 * listener.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdRequestServiceProxy extends BaseProxy implements AdRequestService {
    public AdRequestServiceProxy(IBinder iBinder) {
        // The descriptor passed to the base proxy must match the one the remote side expects for
        // this interface.
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public final void fetchAd(AdErrorEvent2 adErrorEvent2, AdResponseListener adResponseListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, adErrorEvent2);
        ParcelHelper.writeStrongInterface(obtainParcel, adResponseListener);
        // Codes 4 to 7 each select one remote method, so changing a code or the order of writes
        // breaks that call.
        transact(6, obtainParcel);
    }

    @Override
    public final void fetchAdInfo(String str, AdResponseListener adResponseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelHelper.writeStrongInterface(obtainParcel, adResponseListener);
        transact(7, obtainParcel);
    }

    @Override
    public final void loadAd(AdErrorEvent2 adErrorEvent2, AdResponseListener adResponseListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, adErrorEvent2);
        ParcelHelper.writeStrongInterface(obtainParcel, adResponseListener);
        transact(4, obtainParcel);
    }

    @Override
    public final void loadAdWithCallback(AdErrorEvent2 adErrorEvent2, AdResponseListener adResponseListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, adErrorEvent2);
        ParcelHelper.writeStrongInterface(obtainParcel, adResponseListener);
        transact(5, obtainParcel);
    }
}
