/*
 * Launches an app-open ad overlay once the ad result is available. The constructor only stores its
 * collaborators, and apply does all the work. It takes the AdResult from adFuture, marks the view
 * holder active and builds an AppOpenAdOverlay from the consent settings. It then picks an
 * orientation, notifies the session context and hands everything to OverlayLauncher inside an
 * AdOverlayInfoParcel.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

public final class AppOpenLauncher implements ConfigApplier {
    public final AdCallback adCallback;
    public final ListenableFuture adFuture;
    public final ClientRequest clientRequest;
    public final ConfigSnapshot config;
    public final PlaybackSettings consent;
    public final boolean enabled;
    public final ExtraProvider extraProvider;
    public final ViewHolder2 viewHolder;

    public AppOpenLauncher(ConfigSnapshot configSnapshot, ListenableFuture listenableFuture, AdCallback callbacks, ViewHolder2 viewHolder, ClientRequest clientRequest, boolean enabled, PlaybackSettings consentStorage, ExtraProvider extraProvider) {
        this.config = configSnapshot;
        this.adFuture = listenableFuture;
        this.adCallback = callbacks;
        this.viewHolder = viewHolder;
        this.clientRequest = clientRequest;
        this.enabled = enabled;
        this.consent = consentStorage;
        this.extraProvider = extraProvider;
    }

    @Override
    public final void apply(boolean forceShow, Context context, AdSessionContext adSessionContext) {
        // Reads the future's result through FutureUtils.getUnchecked before anything else, so
        // every later step works on the loaded ad and its listener.
        AdResult adResult = (AdResult) FutureUtils.getUnchecked(this.adFuture);
        this.viewHolder.setActive(true);
        // When enabled is false the consent store is never read, and the overlay gets fixed
        // defaults: allowed true, muted false, volume 0.0f.
        boolean allowed = this.enabled ? this.consent.isAllowed(true) : true;
        boolean muted = this.enabled ? this.consent.isMuted() : false;
        float volume = this.enabled ? this.consent.getVolume() : 0.0f;
        boolean immersive = this.adCallback.immersive;
        AppOpenAdOverlay appOpenAdOverlay = new AppOpenAdOverlay(allowed, true, muted, volume, -1, forceShow, immersive, false);
        // The session context is optional; when present, it hears onOverlayOpening before the
        // overlay is launched.
        if (adSessionContext != null) {
            adSessionContext.onOverlayOpening();
        }
        SupplierCache.ensureInitialized();
        adu listener = adResult.getListener();
        ViewHolder2 viewHolder2 = this.viewHolder;
        int orientation = this.adCallback.orientation;
        // An orientation of -1 in the callback means none was chosen, so the request targeting
        // decides: targeting orientation 1 becomes 7, and 2 becomes 6. With no targeting, or with
        // any other value, an error is logged and the orientation stays at the callback's -1.
        if (orientation == -1) {
            TargetingOptions targeting = this.clientRequest.targeting;
            if (targeting != null) {
                int targetOrientation = targeting.orientation;
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    Logger9.error("Error setting app open orientation; no targeting orientation available.");
                    orientation = this.adCallback.orientation;
                }
            } else {
                Logger9.error("Error setting app open orientation; no targeting orientation available.");
                orientation = this.adCallback.orientation;
            }
        }
        ConfigSnapshot configSnapshot = this.config;
        AdCallback adCallback = this.adCallback;
        String label = adCallback.label;
        AdIdentifiers identifiers = adCallback.identifiers;
        String secondaryId = identifiers.secondaryId;
        String primaryId = identifiers.primaryId;
        String requestId = this.clientRequest.requestId;
        // The extra provider is passed only when the callback's attachExtraProvider flag is set;
        // otherwise the parcel gets null.
        OverlayLauncher.launch(context, new AdOverlayInfoParcel(null, listener, null, viewHolder2, orientation, configSnapshot, label, appOpenAdOverlay, secondaryId, primaryId, requestId, adSessionContext, adCallback.attachExtraProvider ? this.extraProvider : null), true);
    }
}
