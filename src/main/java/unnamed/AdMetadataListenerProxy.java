/*
 * Binder proxy that reports a metadata change to the remote listener named by the descriptor
 * string: it sends transaction code 1 with the parcel from obtainParcel and adds no arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdMetadataListenerProxy extends BaseProxy implements AdMetadataChangeListener {
   public AdMetadataListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
   }

   @Override
   public final void onAdMetadataChanged() {
      Parcel data = obtainParcel();
      this.callRemote(1, data);
   }
}
