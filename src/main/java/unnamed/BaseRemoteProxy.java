/*
 * Base for Binder proxies. A caller gets a parcel headed with the interface descriptor from
 * obtainTokenParcel, writes its arguments, and passes the parcel to transactAndRead, which sends
 * transaction code 1 and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Android Binder (AIDL) proxy that encapsulates a binder call.
 */
public abstract class BaseRemoteProxy implements IInterface {

  public final IBinder remote;

  public final String interfaceDescriptor;

  public BaseRemoteProxy(IBinder binder, String descriptor) {
    remote = binder;
    interfaceDescriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final Parcel obtainTokenParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(interfaceDescriptor);
    return parcel;
  }

  /**
   * send is recycled in every outcome, so callers must not reuse it. The reply is recycled only
   * when a RuntimeException escapes, including one rethrown by readException; otherwise the caller
   * owns the reply.
   */
  public final Parcel transactAndRead(Parcel send) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(1, send, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      send.recycle();
    }
    return reply;
  }

}
