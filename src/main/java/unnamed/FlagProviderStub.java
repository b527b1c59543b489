/*
 * Base binder for a flag provider interface. It registers itself under a fixed descriptor and
 * returns itself from asBinder. Each incoming transaction goes to the subclass's handleTransaction
 * once the framework checks have passed.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FlagProviderStub extends Binder implements IInterface {

    public FlagProviderStub(String descriptor) {
        // Registers this object as the local interface, so queryLocalInterface with the same
        // descriptor in this process returns it directly.
        this.attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions. The Binder superclass handles
        // them first, and only the ones it declines reach handleTransaction.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User codes must carry the matching interface token; enforceInterface throws
            // SecurityException otherwise.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransaction(code, data, reply, flags);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
