/*
 * Binder stub base for a native ad view delegate creator. asInterface returns null for a null
 * binder. If queryLocalInterface finds a local implementation in this process, it returns that
 * object directly. Otherwise it wraps the binder in a proxy that forwards calls across it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class NativeAdViewDelegateCreatorStub extends RemoteInterfaceStub implements NativeAdViewDelegateCreator {
    public static NativeAdViewDelegateCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The lookup uses the same descriptor string that the constructor registers.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        if (iInterfaceQueryLocalInterface instanceof NativeAdViewDelegateCreator) {
            return (NativeAdViewDelegateCreator) iInterfaceQueryLocalInterface;
        }
        return new NativeAdViewDelegateCreatorProxy(iBinder);
    }

    protected NativeAdViewDelegateCreatorStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }
}
