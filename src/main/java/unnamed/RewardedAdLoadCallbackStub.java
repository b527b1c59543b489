/*
 * The receiving side of a rewarded-ad load callback. The superclass registers the descriptor and
 * checks the interface token. handleTransaction decodes the parcel for codes 1 to 3 and calls the
 * matching callback method.
 */
package unnamed;

import android.os.Parcel;

public abstract class RewardedAdLoadCallbackStub extends RemoteInterfaceStub implements RewardedAdLoadCallback {

    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
        case 1:
            this.onAdLoaded();
            break;
        case 2:
            // For code 2, the error code is the only payload read.
            int errorCode = data.readInt();
            ParcelHelper.finishReading(data);
            this.onAdFailedToLoad(errorCode);
            break;
        case 3:
            ItemConfig itemConfig = (ItemConfig) ParcelHelper.readParcelable(data, ItemConfig.CREATOR);
            ParcelHelper.finishReading(data);
            this.onRewardedAdLoaded(itemConfig);
            break;
        default:
            // Unknown codes return false and write no reply.
            return false;
        }

        // Handled codes get an empty exception header, so the caller's readException finds no
        // error.
        reply.writeNoException();
        return true;
    }
}
