/*
 * Base class for a local Binder service. It registers itself under the given descriptor and sends
 * each incoming transaction to the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub3 extends Binder implements IInterface {
    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    public BinderStub3(String descriptor) {
        // Ties this object to the descriptor, so a queryLocalInterface lookup with the same
        // descriptor in the same process returns this object.
        this.attachInterface(this, descriptor);
    }

    @Override  // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the base Binder first.
        if(code > IBinder.LAST_CALL_TRANSACTION) {
            // System codes the base Binder handles are answered there; any other high code still
            // reaches dispatchTransaction, without the interface check.
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Throws SecurityException when the caller's interface token does not match this
            // descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply, flags);
    }
}
