package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for {@link IInterface} stubs.
 *
 * <p>{@link #asBinder()} will return this object.
 *
 * <p>Subclasses need to implement {@link #handleTransaction(int, Parcel, Parcel, int)}.
 */
public abstract class RemoteInterfaceStub extends Binder implements IInterface {

  /**
   * attachInterface lets queryLocalInterface return this object directly to callers in the same
   * process.
   */
  public RemoteInterfaceStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0xffffff are system transactions that Binder handles itself. Any it does not
    // consume reach handleTransaction without a descriptor check.
    if (code > IBinder.LAST_CALL_TRANSACTION) { // INTERFACE_TRANSACTIONs such as ping and dump
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws SecurityException unless the caller wrote the matching interface token first.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(code, data, reply, flags);
  }

  /**
   * Handles transactions not consumed by {@link #onTransact(int, Parcel, Parcel, int)}.
   *
   * @param code the transaction code representing the operation to perform.
   * @param data the input data.
   * @param reply the output data.
   * @see Binder#onTransact(int, Parcel, Parcel, int)
   */
  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
