/*
 * Client side of a Binder interface for the advertising-id service. Each method obtains a request
 * parcel carrying the interface token, sends it with a fixed transaction code through
 * transactAndReadException, reads the typed reply and recycles the reply parcel. A RemoteException
 * from the transaction propagates to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdInterface {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Sends transaction 2 with the boolean true written after the token and reads a single boolean
     * back.
     */
    @Override
    public final boolean fetchFlag(boolean z) throws RemoteException {
        Parcel parcelA2 = obtainAndWriteInterfaceToken();
        AdvertisingIdParcel.writeBoolean(parcelA2, true);
        Parcel parcelX3 = transactAndReadException(2, parcelA2);
        boolean zB = AdvertisingIdParcel.readBoolean(parcelX3);
        parcelX3.recycle();
        return zB;
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction 1 carries nothing beyond the token; the reply is one string.
        Parcel parcelX3 = transactAndReadException(1, obtainAndWriteInterfaceToken());
        String string = parcelX3.readString();
        parcelX3.recycle();
        return string;
    }

    @Override
    public final boolean fetchStatus() throws RemoteException {
        // Transaction 6 carries no arguments and is answered by one boolean.
        Parcel parcelX3 = transactAndReadException(6, obtainAndWriteInterfaceToken());
        boolean zB = AdvertisingIdParcel.readBoolean(parcelX3);
        parcelX3.recycle();
        return zB;
    }
}
