/*
 * Binder stub base for an ads event listener interface. It registers the interface descriptor with
 * its superclass and turns binders into listeners.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class H5AdsEventListenerStub extends RemoteInterfaceStub implements H5AdsEventListener {
    public static H5AdsEventListener asInterface(IBinder binder) {
        // A null binder yields a null listener.
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns its local object directly; any other binder is
        // wrapped in a proxy.
        IInterface iInterfaceQueryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
        if (iInterfaceQueryLocalInterface instanceof H5AdsEventListener) {
            return (H5AdsEventListener) iInterfaceQueryLocalInterface;
        }
        return new H5AdsEventListenerProxy(binder);
    }

    protected H5AdsEventListenerStub() {
        super("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
