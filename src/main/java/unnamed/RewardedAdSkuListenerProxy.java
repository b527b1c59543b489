/*
 * Binder proxy bound to the remote interface named by the descriptor string. sendSkuDetails writes
 * one parcelable and then two strings, in that order, and sends them as transaction code 2, so the
 * receiving side must read them in the same order.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RewardedAdSkuListenerProxy extends BaseProxy implements IInterface {

	public RewardedAdSkuListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
	}

	public final void sendSkuDetails(VersionInfo callbackId, String skuType, String callbackName) {
		Parcel parcel = obtainParcel();
		ParcelHelper.writeParcelable(parcel, callbackId);
		parcel.writeString(skuType);
		parcel.writeString(callbackName);
		transact( 2,parcel);
	}
}
