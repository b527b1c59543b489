/*
 * Binder stub base for the IAdMetadataListener interface: it registers the descriptor and converts
 * binders into listeners.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdMetadataListenerStub extends RemoteInterfaceStub implements AdMetadataListener {
    public static AdMetadataListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder whose local interface is already an AdMetadataListener is returned as is; any
        // other binder is wrapped in a proxy, and a null binder gives null.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        return localInterface instanceof AdMetadataListener ? (AdMetadataListener) localInterface : new AdMetadataListenerProxy(iBinder);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
