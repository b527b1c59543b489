/*
 * Load operation for the rewarded ad format. It reports the format when initialized, can fetch an
 * ad through a remote service using the context, ad unit and request, and can build a local
 * fallback from the same inputs.
 */
package unnamed;

import android.content.Context;

public final class RewardedLoader extends AdLoadOperation {
    public final String adUnitId;
    public final AdRequestParams adRequest;
    public final Context context;
    public final AdLoaderClient owner;

    public RewardedLoader(AdLoaderClient owner, Context applicationContext, String adUnitId, AdRequestParams adRequest) {
        super();

        this.context = applicationContext;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.owner = owner;
    }

    @Override
    public final Object createFallback() {
        return LocalAdFactory.create(context, adUnitId, adRequest);
    }

    @Override
    public final Object fetchAd(RemoteAdService3 providerExample) {
        // The context is wrapped before it is handed to the service, and the integer is passed
        // through as given.
        return providerExample.createAdFromUrl(ImageLoader3.wrap(context), adUnitId, adRequest, 241806000);
    }

    @Override
    public final Object initialize() {
        AdLoaderClient.reportAdFormat(context, "rewarded");
        // After the format is reported, an empty stub is returned.
        return new EmptyAdStub();
    }
}
