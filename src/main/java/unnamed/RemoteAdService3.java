/*
 * Binder interface, through IInterface, for a remote ad service. Create methods return handles for
 * banner, interstitial, native and rewarded ads, ad views, URL ads and ad loaders. Get methods
 * return settings, capabilities, state, config, status, bundles and metadata. Each call takes a
 * ClientIdentity first, and most also take an AdapterFactory and an int.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAdService3 extends IInterface {
    UrlAdLoader createAdFromUrl(ClientIdentity clientIdentity, String str, AdapterFactory adapterFactory, int i);

    /**
     * Takes three ClientIdentity values and no adapter factory or int.
     */
    AdViewDelegate createAdView(ClientIdentity clientIdentity, ClientIdentity secondIdentity, ClientIdentity thirdIdentity);

    AdManagerHandle createBannerAd(ClientIdentity clientIdentity, AdSpec buyRequest, String adUnit, AdapterFactory adapterFactory, int i);

    /**
     * The only create method that takes an ad unit but no AdapterFactory.
     */
    AdManagerHandle createInterstitialAd(ClientIdentity clientIdentity, AdSpec buyRequest, String adUnit, int i);

    AdManagerHandle createNativeAd(ClientIdentity clientIdentity, AdSpec buyRequest, String adUnit, AdapterFactory adapterFactory, int i);

    AdManagerHandle createRewardedAd(ClientIdentity clientIdentity, AdSpec buyRequest, String adUnit, AdapterFactory adapterFactory, int i);

    AdLoaderHandle createAdLoader(ClientIdentity clientIdentity, AdapterFactory adapterFactory, int i, AdLoaderOptions options);

    AdServiceClient getAdSettings(ClientIdentity clientIdentity, AdapterFactory adapterFactory, int i);

    AdCapabilities getAdCapabilities(ClientIdentity clientIdentity, AdapterFactory adapterFactory, int i);

    AdStateHandle getAdState(ClientIdentity clientIdentity, int i);

    ContentCallbackService getAdConfig(ClientIdentity clientIdentity, AdapterFactory adapterFactory, int i);

    AdStatus getAdStatus(ClientIdentity clientIdentity);

    AdBundle getAdBundle(ClientIdentity clientIdentity, String adUnit, AdapterFactory adapterFactory, int i);

    AdMetadataHandle getAdMetadata(ClientIdentity clientIdentity, AdapterFactory adapterFactory, int flags);

    /**
     * Pairs two ClientIdentity values; nothing else is passed.
     */
    AdListenerRegistration registerAdListener(ClientIdentity clientIdentity, ClientIdentity secondIdentity);
}
