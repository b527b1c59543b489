/*
 * Base for Binder services. It registers itself as the local interface for its descriptor and
 * routes incoming transactions to handleTransaction, which by default handles none.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStubBase extends Binder implements IInterface {

  public RemoteStubBase(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    return false;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // System codes above LAST_CALL_TRANSACTION go to Binder first. Application codes must carry
    // the matching interface token, or enforceInterface throws.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      // Let the parent class handle the call.
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }

    return handleTransaction(code, data, reply, flags);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
