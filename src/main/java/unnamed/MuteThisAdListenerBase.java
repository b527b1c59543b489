package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MuteThisAdListenerBase extends RemoteInterfaceStub implements MuteThisAdListener {
  // Returns the local implementation when the binder has one, otherwise a proxy to the remote one.
  public static MuteThisAdListener asInterface(IBinder binder) {
    // A null binder gives a null listener.
    if (binder == null) {
      return null;
    }
    // The descriptor must match the one the remote side registers, or a local implementation is
    // never found.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    if (iInterface instanceof MuteThisAdListener) {
      return (MuteThisAdListener) iInterface;
    } else {
      return new MuteThisAdListenerProxy(binder);
    }
  }

  protected MuteThisAdListenerBase() {
    // Registers under the same descriptor that asInterface looks up.
    super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
  }
}
