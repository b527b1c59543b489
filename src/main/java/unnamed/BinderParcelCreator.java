/*
 * Rebuilds a RemoteInterfaceProxy from a parcel by reading one strong binder reference, and
 * allocates arrays of that proxy type for Android's Parcelable machinery.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        IBinder byId = p.readStrongBinder();
        return new RemoteInterfaceProxy(byId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteInterfaceProxy[size];
    }
}
