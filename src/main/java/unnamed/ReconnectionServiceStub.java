/*
 * Binder stub for the Cast framework's reconnection service, registered under that interface's
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReconnectionServiceStub extends BinderStub implements ReconnectionService {
    public static ReconnectionService asInterface(IBinder iBinder) {
        // A null binder gives null. A binder in the same process returns its local implementation
        // directly, and any other binder is wrapped in a proxy that forwards the calls.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
        if (queryLocalInterface instanceof ReconnectionService) {
            return (ReconnectionService) queryLocalInterface;
        }
        return new ReconnectionServiceProxy(iBinder);
    }

    protected ReconnectionServiceStub() {
        super("com.google.android.gms.cast.framework.IReconnectionService");
    }
}
