/*
 * Adapts a banner ad view to the ViewHolderBase callbacks. It holds the view, the requested size
 * spec, an ad source and helper objects from its constructor, and answers the base class's queries
 * for view, version, setting and size. When the ad loads, onLoaded notifies the loader callback on
 * the supplied executor, and onImpression records through the impression tracker. applyAdSize is
 * the only writer of the mutable adSize field; once that field is set, getSizeSpec reports it
 * instead of working a size out from the ad callback or the view.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class AdBannerViewHolder extends ViewHolderBase {
    public final AdSizeSpec adSizeSpec;
    public final ViewHolder2 listener;
    public final AdSource adSource;
    public final View adView;
    public final Context context;
    public final LoaderHolder loaderHolder;
    public final ImpressionTracker impressionTracker;
    public final AdObjectProvider adObjectProvider;
    public final Executor executor;
    /**
     * Null until applyAdSize succeeds; getSizeSpec prefers it whenever it is set.
     */
    public AdSize adSize;

    public AdBannerViewHolder(ViewHolderParams params, Context context, AdSizeSpec sizeSpec, View view, ViewHolder2 listener, AdSource adSource, LoaderHolder loaderHolder, ImpressionTracker impressionTracker, AdObjectProvider adObjectProvider, Executor executor) {
        super(params);
        this.context = context;
        this.adView = view;
        this.listener = listener;
        this.adSizeSpec = sizeSpec;
        this.adSource = adSource;
        this.loaderHolder = loaderHolder;
        this.impressionTracker = impressionTracker;
        this.adObjectProvider = adObjectProvider;
        this.executor = executor;
    }

    @Override // unnamed.ViewHolderBase
    public final void onLoaded() {
        // The callback is read when the runnable runs on the executor, not when onLoaded is
        // called, so a callback cleared in between makes it a no-op. A RemoteException from the
        // remote call is logged and not rethrown.
        Runnable runnable = () -> {
            LoaderHolder loaderHolder2 = this.loaderHolder;
            if (loaderHolder2.getCallback() == null) {
                return;
            }
            try {
                loaderHolder2.getCallback().notifyAdLoad((AdLoadedCallback) this.adObjectProvider.zzb(), ImageLoader3.wrap(this.context));
            } catch (RemoteException e) {
                Logger9.error("RemoteException when notifyAdLoad is called", e);
            }
        };
        Executor executor = this.executor;
        executor.execute(runnable);
        // This runs right after queueing, so the base class may finish its load handling before
        // the callback has been notified.
        super.onLoaded();
    }

    @Override // unnamed.ViewHolderBase
    public final int getSetting() {
        ConfigFlag flag = Flags2.GATE_ENABLED;
        // Returns 0 only when the gate flag is on, the ad callback has limitEnabled set and the
        // bypass flag is off; every other combination returns the response's settings value.
        if (((Boolean) ConfigStore.getInstance().get(flag)) && adCallback.limitEnabled) {
            ConfigFlag flag2 = Flags2.GATE_BYPASS;
            if (!((Boolean) ConfigStore.getInstance().get(flag2))) {
                return 0;
            }
        }
        return adResponse.info.settings.value;
    }

    @Override // unnamed.ViewHolderBase
    public final View getView() {
        return this.adView;
    }

    @Override // unnamed.ViewHolderBase
    public final AdVersion getVersion() {
        try {
            return this.adSource.getVersion();
        } catch (AdShowException e) {
            // A failure in the ad source yields null instead of propagating.
            return null;
        }
    }

    @Override // unnamed.ViewHolderBase
    public final AdSizeSpec getSizeSpec() {
        AdSize adSize = this.adSize;
        if (adSize != null) {
            return AdSizes.toSpec(adSize);
        }
        // With checkFirstParty set, any non-null tag containing "FirstParty" selects the first
        // configured size; if no tag matches, the view's current bounds are used, so a laid-out
        // 320x50 view gives a 320x50 spec. Without checkFirstParty the first configured size is
        // returned.
        AdCallback b = this.adCallback;
        if (b.checkFirstParty) {
            Iterator it = b.tags.iterator();
            String s;
            do {
                if (!it.hasNext()) {
                    View k = this.adView;
                    return new AdSizeSpec(k.getWidth(), k.getHeight(), false);
                }
                s = (String) it.next();
            } while (s == null || !s.contains("FirstParty"));
        }
        return (AdSizeSpec) this.adCallback.sizes.get(0);
    }

    @Override // unnamed.ViewHolderBase
    public final AdSizeSpec getRequestedSizeSpec() {
        return this.adSizeSpec;
    }

    @Override // unnamed.ViewHolderBase
    public final void onImpression() {
        this.impressionTracker.record();
    }

    @Override // unnamed.ViewHolderBase
    public final void applyAdSize(ViewGroup parentContainer, AdSize ads) {
        // A null container or a null listener leaves everything unchanged, adSize included.
        // Otherwise the listener gets the converted size, the container's minimum bounds are set
        // to the ad's dimensions, and the size is kept for getSizeSpec.
        if (parentContainer != null) {
            ViewHolder2 listener = this.listener;
            if (listener == null) {
                return;
            }
            listener.setSize(AdSizeConverter.convert(ads));
            parentContainer.setMinimumHeight(ads.height);
            parentContainer.setMinimumWidth(ads.width);
            this.adSize = ads;
        }
    }
}
