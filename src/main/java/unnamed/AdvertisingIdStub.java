/*
 * Turns a binder into an AdvertisingIdInterface, returning the in-process implementation when the
 * binder offers one and wrapping it in an AdvertisingIdServiceProxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdInterface {
    public static AdvertisingIdInterface asInterface(IBinder binder) {
        // A null binder yields null, not a proxy.
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return iInterface instanceof AdvertisingIdInterface ? (AdvertisingIdInterface) iInterface : new AdvertisingIdServiceProxy(binder);
    }
}
