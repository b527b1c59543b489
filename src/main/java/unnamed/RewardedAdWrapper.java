/*
 * Wraps a remote rewarded-ad service. getResponseInfo and show forward to it, and any
 * RemoteException is logged and swallowed rather than thrown to the caller.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class RewardedAdWrapper extends Response3 {
    public final PlaybackCallbackAdapter callback = new PlaybackCallbackAdapter();
    public final RewardedAdService service;
    public final String adUnitId;

    public RewardedAdWrapper(RewardedAdService service, String str) {
        this.service = service;
        this.adUnitId = str;
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        ResponseInfoParcel parcel = null;
        try {
            parcel = this.service.getResponseInfo();
        } catch (RemoteException e) {
            Logger9.error("#007 Could not call remote method.", e);
        }
        // After a failed call, parcel stays null and that null is passed to fromParcel.
        return AdResponseInfo.fromParcel(parcel);
    }

    @Override
    public final void show(Activity activity) {
        try {
            // The activity is wrapped before the call, and every show passes the same callback
            // adapter.
            this.service.showAd(ImageLoader3.wrap(activity), this.callback);
        } catch (RemoteException e) {
            Logger9.error("#007 Could not call remote method.", e);
        }
    }
}
