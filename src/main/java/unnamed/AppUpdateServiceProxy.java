/*
 * Binder proxy that writes a string, a Bundle and a callback binder into a request parcel and
 * sends it to the remote app update service as transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends AppUpdateServiceProxy2 implements IInfoService {
    public AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void sendRequest(String str, Bundle bundle, ServiceCallback callback) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeString(str);
        ParcelUtils.writeParcelable(parcel, bundle);
        // The callback is cast to IBinder, so it must be a binder object, or the cast throws
        // ClassCastException.
        parcel.writeStrongBinder((IBinder) callback);
        transact(2, parcel);
    }
}
