/*
 * Resolves a remote creator for native ad view holder delegates from a binder, using the
 * implementation class name given to RemoteDelegateCreator.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeAdViewHolderDelegateCreator extends RemoteDelegateCreator {
    public NativeAdViewHolderDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        // A same-process binder yields its local object directly; any other binder is wrapped in a
        // proxy that calls across processes.
        if (queryLocalInterface instanceof MetadataBinder) {
            return (MetadataBinder) queryLocalInterface;
        }
        return new NativeAdViewHolderDelegateCreatorProxy(iBinder);
    }
}
