/*
 * Forwards calls to a remote binder under a fixed interface descriptor. zze writes the given
 * identity into a parcel, runs transaction code 2, reads a boolean from the reply, and recycles
 * the reply before returning that value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ShouldDelayBannerListenerProxy extends BaseProxy implements ShouldDelayListener {
    public ShouldDelayBannerListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }

    @Override
    public final boolean zze(ClientIdentity nativeCustomTemplateAd) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, nativeCustomTemplateAd);
        Parcel reply = transactAndReadException(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
