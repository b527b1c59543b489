/*
 * Forwards rewarded-ad calls to a remote ICallbackService that ConfigHelper creates at
 * construction: response info, showing with a reward listener, and loading with a converted
 * request. Each forwarding method does nothing when the delegate is null, and it logs a
 * RemoteException instead of throwing it. show stores the listener in the shared callbackHolder
 * before registering that holder with the delegate, so the holder already carries the listener
 * when the delegate receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class RewardedAdProxy extends RewardedAdBase {
    public final String adUnitId;
    public final RewardedCallbackHolder callbackHolder;
    public final Context context;
    public final ICallbackService delegate;

    public RewardedAdProxy(Context context, String adUnitId) {
        // Only the application context is kept, so the proxy does not retain an activity; the
        // delegate itself is created from the context as passed in.
        this.context = context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.delegate = ConfigHelper.getInstance().createRewardedAd(context, adUnitId, new AdapterFactory());
        this.callbackHolder = new RewardedCallbackHolder();
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        RemoteResponseInfo responseInfo = null;
        try {
            ICallbackService iCallbackService = this.delegate;
            if (iCallbackService != null) {
                responseInfo = iCallbackService.getVideoController();
            }
        } catch (RemoteException e) {
            Logger9.error("#007 Could not call remote method.", e);
        }
        // create receives null when there is no delegate or the remote call failed.
        return AdResponseInfo.create(responseInfo);
    }

    @Override
    public final void show(Activity activity, RewardListener listener) {
        this.callbackHolder.setRewardListener(listener);
        // A null activity is only logged; show continues and hands the null to ImageLoader3.wrap.
        if (activity == null) {
            Logger9.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            ICallbackService iCallbackService = this.delegate;
            if (iCallbackService != null) {
                iCallbackService.setListener(this.callbackHolder);
                this.delegate.setCallback(ImageLoader3.wrap(activity));
            }
        } catch (RemoteException e) {
            Logger9.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(ConfigSnapshot config, RewardedLoadCallback loadCallback) {
        try {
            ICallbackService iCallbackService = this.delegate;
            if (iCallbackService != null) {
                iCallbackService.loadAdWithExtras(AdRequestConverter.INSTANCE.convert(this.context, config), new CallbackBridge2(loadCallback, this));
            }
        } catch (RemoteException e) {
            Logger9.error("#007 Could not call remote method.", e);
        }
    }
}
