/*
 * Binder proxy for IH5AdsEventListener: onAdEvent writes the event string into a data parcel and
 * sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class H5AdsEventListenerProxy extends BaseProxy implements IH5AdsEventListener {
    public H5AdsEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }

    @Override
    public final void onAdEvent(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        sendTransaction(1, data);
    }
}
