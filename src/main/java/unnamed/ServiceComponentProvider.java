/*
 * Factory that builds a new ServiceComponent on each get, pulling one value from each of nine
 * injected providers in constructor order. Six are read through their generic get. The app id
 * provider is cast to AppIdProvider, and the options and settings providers are cast to their
 * module types and asked to provide. Passing any other provider type in those three slots makes
 * get throw ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ServiceComponentProvider implements KeySetProvider {
    public final Provider2 clientProvider;
    public final Provider2 optionsProvider;
    public final Provider2 appIdProvider;
    public final Provider2 nameProvider;
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;
    public final Provider2 storeProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 reporterProvider;

    public ServiceComponentProvider(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26, Provider2 provider27, Provider2 provider28, Provider2 provider29) {
        this.clientProvider = provider2;
        this.optionsProvider = provider22;
        this.appIdProvider = provider23;
        this.nameProvider = provider24;
        this.contextProvider = provider25;
        this.settingsProvider = provider26;
        this.storeProvider = provider27;
        this.schedulerProvider = provider28;
        this.reporterProvider = provider29;
    }

    @Override
    public final Object get() {
        // This class caches nothing, so each get asks every provider again and returns a fresh
        // component.
        ApiClient client = (ApiClient) this.clientProvider.get();
        ApiOptions options = ((ApiOptionsModule) this.optionsProvider).provide();
        String appId = ((AppIdProvider) this.appIdProvider).get();
        String name = (String) this.nameProvider.get();
        Context context = (Context) this.contextProvider.get();
        RemoteSettings settings = ((SettingsModule) this.settingsProvider).provide();
        SettingsStore store = (SettingsStore) this.storeProvider.get();
        Scheduler scheduler = (Scheduler) this.schedulerProvider.get();
        EventReporter reporter = (EventReporter) this.reporterProvider.get();
        return new ServiceComponent(client, options, appId, name, context, settings, store, scheduler, reporter);
    }
}
