/*
 * Binder proxy that tags calls on the given IBinder with the correlation id provider interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class CorrelationIdProxy extends BaseProxy implements IInterface {
    public CorrelationIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
