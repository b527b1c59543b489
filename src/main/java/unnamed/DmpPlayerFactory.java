/*
 * Implements AdsLoaderFactory by keeping four app-wide dependencies from the constructor and
 * building a new PlayerAdsProvider on each createAdsLoader call.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

public final class DmpPlayerFactory implements AdsLoaderFactory {
    public final Application context;
    public final AdvertisingIdProvider2 advertisingIdProvider;
    public final AppComponent3 appComponent;
    public final NonceProvider nonceProvider;

    public DmpPlayerFactory(Application application, AdvertisingIdProvider2 AdvertisingIdProvider2, AppComponent3 appComponent3, NonceProvider NonceProvider) {
        context = application;
        advertisingIdProvider = AdvertisingIdProvider2;
        appComponent = appComponent3;
        nonceProvider = NonceProvider;
    }

    @Override
    public AdsLoader2 createAdsLoader(Map map) {
        // Each call wraps the current user state in a fresh StateDelegate, passes the per-call map
        // through, and passes the final flag as true.
        return new PlayerAdsProvider(context, advertisingIdProvider, new StateDelegate(appComponent.getUserState()), appComponent.getAdSettings(), nonceProvider, map, true);
    }
}
