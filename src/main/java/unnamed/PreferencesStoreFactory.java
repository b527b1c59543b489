/*
 * Dagger-style factory for PreferencesStore. Each get pulls shared preferences, an auth client and
 * a card event stream from their providers, passes them to the module's provideSessionStore, and
 * returns the result after Preconditions3.checkProvided and a cast. The static create and
 * provideStore allow use without holding a factory instance.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class PreferencesStoreFactory implements Factory2 {
    public final Provider<AuthClient> authClientProvider;
    public final ViewModelModule4 module;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CardEventStream> eventStreamProvider;

    public PreferencesStoreFactory(ViewModelModule4 module, Provider<SharedPreferences> preferencesProvider, Provider<AuthClient> authClientProvider, Provider<CardEventStream> eventStreamProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.authClientProvider = authClientProvider;
        this.eventStreamProvider = eventStreamProvider;
    }

    @Override
    public PreferencesStore get() {
        // Every get reads all three providers again, so whether instances are shared depends on
        // how those providers are scoped.
        return provideStore(this.module, this.preferencesProvider.get(), this.authClientProvider.get(), this.eventStreamProvider.get());
    }

    public static PreferencesStoreFactory create(ViewModelModule4 module, Provider<SharedPreferences> preferencesProvider, Provider<AuthClient> authClientProvider, Provider<CardEventStream> eventStreamProvider) {
        return new PreferencesStoreFactory(module, preferencesProvider, authClientProvider, eventStreamProvider);
    }

    public static PreferencesStore provideStore(ViewModelModule4 module, SharedPreferences preferences, AuthClient authClient, CardEventStream eventStream) {
        // The cast assumes provideSessionStore returns a PreferencesStore; any other type throws
        // ClassCastException.
        return (PreferencesStore) Preconditions3.checkProvided(module.provideSessionStore(preferences, authClient, eventStream));
    }
}
