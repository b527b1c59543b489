/*
 * Binder proxy that passes the IBinder and a fixed interface descriptor string to BaseProxy and
 * adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class SignalsCallbackProxy extends BaseProxy implements SignalsCallback {

    public SignalsCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }

}
