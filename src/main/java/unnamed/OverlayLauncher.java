/*
 * Opens a full-screen ad overlay for a loaded ad. apply waits for the ad future, marks the
 * presenter's overlay active, builds interstitial options from the sizing settings and screen
 * state, notifies the session context, and packs everything into an AdOverlayInfoParcel.
 * OverlayOpener then launches that parcel with the context passed to apply, not the stored one.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

public final class OverlayLauncher implements ConfigApplier {
    public final Context context;
    public final ConfigSnapshot requestConfig;
    public final ListenableFuture adFuture;
    public final AdCallback adRequest;
    public final ViewHolder2 presenter;
    public final ClientRequest adResponse;
    public final OverlaySettings sizeConfig;
    public final boolean useAdSizing;
    public final OverlayEventListener overlayListener;

    public OverlayLauncher(Context context, ConfigSnapshot requestConfig, ListenableFuture adFuture, AdCallback adRequest, ViewHolder2 presenter, ClientRequest adResponse, boolean useAdSizing, OverlaySettings sizeConfig, OverlayEventListener overlayListener) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.adFuture = adFuture;
        this.adRequest = adRequest;
        this.presenter = presenter;
        this.adResponse = adResponse;
        this.sizeConfig = sizeConfig;
        this.useAdSizing = useAdSizing;
        this.overlayListener = overlayListener;
    }

    @Override
    public final void apply(boolean optionEnabled, Context context, AdSessionContext adSessionContext) {
        // Takes the result of adFuture, waiting if needed; its metadata goes into the parcel.
        ContentViewModel mediaEventToStrings = (ContentViewModel) FutureUtils.getUnchecked(this.adFuture);
        this.presenter.setOverlayActive(true);
        // With useAdSizing false, sizing is disabled and not forced and the scale is 0, whatever
        // sizeConfig holds.
        boolean sizingEnabled = this.useAdSizing ? this.sizeConfig.isEnabled(false) : false;
        SupplierCache.getDeviceUtils();
        boolean interactive = ScreenMonitor.isInteractive(this.context);
        boolean sizingForced = this.useAdSizing ? this.sizeConfig.isForced() : false;
        float scale = this.useAdSizing ? this.sizeConfig.getScale() : 0.0f;
        InterstitialOptions options = new InterstitialOptions(sizingEnabled, interactive, sizingForced, scale, -1, optionEnabled, this.adRequest.customCloseBlocked, false);
        // A null session context is allowed, and it is then also passed as null in the parcel.
        if (adSessionContext != null) {
            adSessionContext.onOverlayOpened();
        }
        SupplierCache.getOverlayLauncher();
        // The overlay listener is attached only when the ad asked for overlay event notifications;
        // otherwise null is passed.
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, mediaEventToStrings.getMeta(), null, this.presenter, this.adRequest.orientation, this.requestConfig, this.adRequest.baseUrl, options, this.adRequest.sourceInfo.requestId, this.adRequest.sourceInfo.adId, this.adResponse.slotId, adSessionContext, this.adRequest.notifyOverlayEvents ? this.overlayListener : null);
        OverlayOpener.open(context, adOverlayInfoParcel, true);
    }
}
