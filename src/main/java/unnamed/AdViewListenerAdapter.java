/*
 * Forwards ad lifecycle callbacks to a MediationEventListener, tagging each report with the
 * AbstractAdViewAdapter given at construction. Both are final fields, so one instance serves a
 * single adapter and listener pair; loaded ads are wrapped in a LoadedAdMapper before being passed
 * on, and open events go nowhere.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListenerAdapter extends BaseAdListener implements AdLoadedCallback, RewardedAdLoadedCallback, AdReportCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationEventListener listener;

    public AdViewListenerAdapter(AbstractAdViewAdapter adapter, MediationEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.reportAdClicked(this.adapter);
    }

    @Override
    public final void onAdClosed() {
        this.listener.reportAdClosed(this.adapter);
    }

    @Override
    public final void onAdImpression() {
        this.listener.reportAdImpression(this.adapter);
    }

    @Override
    public final void onAdLeftApplication() {
        this.listener.reportAdLeftApplication(this.adapter);
    }

    @Override
    public final void onAdLoaded(LoadedAdData loadedAd) {
        // A new mapper is built per load, so each reportAdLoaded call gets a wrapper over that
        // load's own data.
        LoadedAdMapper mapper = new LoadedAdMapper(loadedAd);
        this.listener.reportAdLoaded(this.adapter, mapper);
    }

    @Override
    public final void onAdLoadFailed(AdError2 adError) {
        this.listener.reportAdFailedToLoad(this.adapter, adError);
    }

    /**
     * Left empty, so the listener hears nothing when an ad opens.
     */
    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void report(RewardedAdData ad, String name) {
        this.listener.reportAdEvent(this.adapter, ad, name);
    }

    @Override
    public final void onRewardedAdLoaded(RewardedAdData ad) {
        this.listener.reportRewardedAdLoaded(this.adapter, ad);
    }
}
