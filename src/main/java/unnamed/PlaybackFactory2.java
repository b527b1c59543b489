/*
 * Produces ScreenDependencies2 by calling PlaybackModule.createScreenDependencies with an
 * ActivityHolder, an AppComponent3, a Courier and a DefaultFeatureContext.Builder taken from four
 * injected providers. The static create and provideScreenDependencies let callers build the
 * factory or call the module directly. The module's result passes Preconditions3.checkNotNull
 * before it is cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class PlaybackFactory2 implements Factory2 {
    public final PlaybackModule module;

    public final Provider sourceProvider;

    public PlaybackFactory2(PlaybackModule module, Provider sourceProvider, Provider configProvider, Provider storeProvider, Provider factoryProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.factoryProvider = factoryProvider;
    }

    public final Provider configProvider;

    public final Provider storeProvider;

    public final Provider factoryProvider;

    public static PlaybackFactory2 create(PlaybackModule module, Provider sourceProvider, Provider configProvider, Provider storeProvider, Provider factoryProvider) {
        return new PlaybackFactory2(module, sourceProvider, configProvider, storeProvider, factoryProvider);
    }

    public static ScreenDependencies2 provideScreenDependencies(PlaybackModule instance, ActivityHolder source, AppComponent3 config, Courier store, DefaultFeatureContext.Builder factory) {
        return (ScreenDependencies2) Preconditions3.checkNotNull(instance.createScreenDependencies(source, config, store, factory));
    }

    @Override
    public ScreenDependencies2 get() {
        // The providers are raw, so each value is cast here. A provider bound to the wrong type
        // fails with ClassCastException during get, not at construction, and all four are resolved
        // anew on every call.
        return provideScreenDependencies(this.module, (ActivityHolder) this.sourceProvider.get(), (AppComponent3) this.configProvider.get(), (Courier) this.storeProvider.get(), (DefaultFeatureContext.Builder) this.factoryProvider.get());
    }
}
