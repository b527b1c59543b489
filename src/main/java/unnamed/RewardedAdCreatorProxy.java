/*
 * Client-side Binder proxy that asks a remote rewarded-ad creator service for a rewarded-ad
 * binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RewardedAdCreatorProxy extends BaseProxy implements IInterface {

    public RewardedAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }

    public final IBinder createRewardedAd(ClientIdentity iClientIdentity, String s, AdapterCreator androidAdvertisingIdClientInfo, int v) {
        // Arguments follow the interface token in the order client identity, string, adapter
        // creator, integer, and the remote side must read them in that same order.
        Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelHelper.writeInterface(data, iClientIdentity);
        data.writeString(s);
        ParcelHelper.writeInterface(data, androidAdvertisingIdClientInfo);
        data.writeInt(241806000);
        // The call goes out as transaction code 1.
        Parcel reply = this.transactAndReadException(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read, because a recycled Parcel
        // must not be read.
        reply.recycle();
        return strongBinder;
    }
}
