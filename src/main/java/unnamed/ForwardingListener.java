/*
 * Relays selected ad-adapter events to a RewardedAdListener, and each relayed call passes the
 * adapter wrapped by ObjectWrappers.wrap. Loaded, opened, custom-event, video start, pause and
 * error, reward-granted and reward-claimed events are forwarded. All other callbacks are empty
 * bodies. A null listener turns every method into a no-op.
 */
package unnamed;

public final class ForwardingListener extends AdapterListenerStub {
    public final MediationAdapter context;
    public final RewardedAdListener callback;

    public ForwardingListener(MediationAdapter activity, RewardedAdListener listener) {
        this.context = activity;
        this.callback = listener;
    }

    @Override
    public final void onAdLoaded() {
        // The listener field is read into a local once, so the null check and the call use the
        // same reference.
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded(ObjectWrappers.wrap(context));
        }
    }

    @Override
    public final void onLoadError(AdErrorParcel error) {}

    @Override
    public final void onAppEvent(String name, String info) {}

    @Override
    public final void onShowError(AdErrorParcel error) {}

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdOpened() {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onAdOpened(ObjectWrappers.wrap(context));
        }
    }

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onCustomClick(CustomTemplateAd ad, String assetName) {}

    @Override
    public final void onRewardItem(RewardAmount amount) {}

    @Override
    public final void onAdLeftApplication() {}

    @Override
    public final void onCustomEvent(VersionInfo metadata) {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            // The custom event's version name and code are repackaged as a RewardAmount before
            // forwarding.
            listener.onCustomEvent(ObjectWrappers.wrap(context), new RewardAmount(metadata.getVersionName(), metadata.getVersionCode()));
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {}

    @Override
    public final void onMessage(String message) {}

    @Override
    public final void onAdFailedWithMessage(int errorCode, String message) {}

    @Override
    public final void onVideoStarted() {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onVideoStarted(ObjectWrappers.wrap(context));
        }
    }

    @Override
    public final void onVideoPaused() {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onVideoPaused(ObjectWrappers.wrap(context));
        }
    }

    @Override
    public final void onVideoError(int errorCode) {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            // The error code is passed on unchanged alongside the wrapped adapter.
            listener.onVideoError(ObjectWrappers.wrap(context), errorCode);
        }
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onVideoEnd() {}

    @Override
    public final void onRewardGranted() {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onRewardGranted(ObjectWrappers.wrap(context));
        }
    }

    @Override
    public final void onRewardClaimed() {
        RewardedAdListener listener = this.callback;
        if (listener != null) {
            listener.onRewardClaimed(ObjectWrappers.wrap(context));
        }
    }
}
