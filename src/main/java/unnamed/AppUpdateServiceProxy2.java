/*
 * Base for a Binder proxy making one-way calls: obtainRequestParcel starts a request with the
 * interface token, callers write the arguments, then transact sends it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppUpdateServiceProxy2 implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public AppUpdateServiceProxy2(IBinder iBinder, String str) {
        this.remote = iBinder;
        // The str argument is not used; the token written is always this fixed descriptor.
        this.descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    public final void transact(int i, Parcel parcel) throws RemoteException {
        try {
            this.remote.transact(i, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even if the call throws, so the parcel must not be used afterwards.
            parcel.recycle();
        }
    }
}
