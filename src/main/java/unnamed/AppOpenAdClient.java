/*
 * Binder proxy for an app-open ad service. loadAd sends a parcel holding the client identity and
 * callback under transaction code 4, and getAdApi sends code 5 and wraps the binder that comes
 * back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenAdClient extends BaseProxy
  implements AppOpenAdApi {


  @Override
  public final void loadAd(ClientIdentity clientIdentity, AdLoadCallback callback) {
    Parcel parcel = this.obtainParcel();
    ParcelHelper.write(parcel, clientIdentity);
    ParcelHelper.write(parcel, callback);
    this.transact(4, parcel);
  }


  @Override
  public final AdApi getAdApi() {
    Parcel reply = this.transactAndRead(5, this.obtainParcel());
    AdApi adApi = AdApiStubs.asInterface(reply.readStrongBinder());
    // The binder is read before the reply parcel is recycled.
    reply.recycle();
    return adApi;
  }


  public AppOpenAdClient(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
  }


}
