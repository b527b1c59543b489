/*
 * Binder proxy for the IFullScreenContentCallback interface descriptor. Each callback method
 * obtains a Parcel and sends it with a fixed transaction code, 1 to 5 in declaration order. Only
 * onAdShown writes an argument, the ItemConfig; the other four carry no payload. The codes must
 * match what the receiving side expects, so changing the order or the numbers breaks the calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class FullScreenCallbackProxy extends BaseProxy implements FullScreenCallback {
  public FullScreenCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
  }

  @Override
  public final void onAdShown(ItemConfig itemConfig) {
    Parcel obtainParcel = obtainParcel();
    ParcelHelper.write(obtainParcel, itemConfig);
    // ItemConfig is written before transact, because the parcel is sent as it stands at that call.
    transact(1, obtainParcel);
  }

  @Override
  public final void onAdDismissed() {
    transact(2, obtainParcel());
  }

  @Override
  public final void onAdImpression() {
    transact(3, obtainParcel());
  }

  @Override
  public final void onAdFailedToShow() {
    transact(4, obtainParcel());
  }

  @Override
  public final void onAdClicked() {
    transact(5, obtainParcel());
  }
}
