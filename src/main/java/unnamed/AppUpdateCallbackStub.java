/*
 * Binder stub that receives app update service callbacks under a fixed interface descriptor and
 * hands each incoming transaction to the subclass's handleTransaction. Codes above
 * LAST_CALL_TRANSACTION first go to Binder's default handling. All other codes must carry the
 * matching descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppUpdateCallbackStub extends Binder implements IInterface {
    public AppUpdateCallbackStub(String str) {
        // Registers this object as the local implementation for the descriptor, which
        // getInterfaceDescriptor later returns.
        this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes such as interface queries are tried by Binder first; if Binder does not
        // handle them, they still reach handleTransaction.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            boolean res = super.onTransact(code, data, reply, flags);
            if (res) {
                return true;
            }
        } else {
            // App-defined codes must begin with this descriptor token; enforceInterface throws
            // SecurityException on a mismatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransaction(code, data, reply, flags);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
