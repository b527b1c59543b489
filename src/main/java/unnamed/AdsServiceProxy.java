/*
 * Binder client proxy for the IAdsService interface. Each method writes its parcelable argument
 * and then a callback binder into a fresh parcel and sends it with its own transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdsServiceProxy extends BaseProxy implements ResultCallbackInterface {
    public AdsServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdsService");
    }

    @Override
    public final void requestInfo(PackageInfoParcel packageInfoParcel, AdsServiceCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, packageInfoParcel);
        ParcelHelper.writeBinder(parcel, callback);
        // requestInfo uses transaction code 1, while notifyInfo below uses code 3; the service
        // side must use the same codes.
        transact(1, parcel);
    }

    @Override
    public final void notifyInfo(HttpRequestParcel request, AdsServiceCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        transact(3, parcel);
    }
}
