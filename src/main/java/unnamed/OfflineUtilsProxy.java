/*
 * Client-side Binder proxy for a remote interface. Each method writes its arguments into a Parcel
 * from obtainParcel and passes it to transact with a fixed transaction code. The remote side reads
 * a Parcel in the order it was written, so the write order in each method must match what the
 * service expects.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class OfflineUtilsProxy extends BaseProxy implements OfflineUtilsInterface {
    public OfflineUtilsProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and must equal the one the service
        // checks.
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void cancelDownloads() {
        transact(3, obtainParcel());
    }

    @Override
    public final void fetchOfflineStatus(String[] strArr, int[] iArr, ClientIdentity iClientIdentity) {
        // Code 5 carries, in order, the string array, the int array and a strong interface
        // reference to the client identity.
        Parcel parcel = obtainParcel();
        parcel.writeStringArray(strArr);
        parcel.writeIntArray(iArr);
        ParcelHelper.writeStrongInterface(parcel, iClientIdentity);
        transact(5, parcel);
    }

    @Override
    public final void handleIntent(Intent intent) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, intent);
        transact(1, parcel);
    }

    @Override
    public final void removeListener(ClientIdentity iClientIdentity) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, iClientIdentity);
        transact(4, parcel);
    }

    @Override
    public final void requestOfflinePage(ClientIdentity iClientIdentity, TripleStringParcel tripleStringParcel) {
        // The identity is written before the parcelable, and the receiver must read them in that
        // order.
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, iClientIdentity);
        ParcelHelper.writeParcelable(parcel, tripleStringParcel);
        transact(6, parcel);
    }
}
