/*
 * Reads an Options.Key from its provider on each get and has the module build the Options for that
 * key. The static provideInstance does the same for a given key and throws on a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderInstanceFactory implements Factory2 {
    public final AppModule module;
    public final Provider key;

    public ProviderInstanceFactory(AppModule module, Provider key) {
        this.module = module;
        this.key = key;
    }

    public static ProviderInstanceFactory create(AppModule module, Provider key) {
        return new ProviderInstanceFactory(module, key);
    }

    public static Options provideInstance(AppModule module, Options.Key key) {
        return (Options) Preconditions3.checkNotNull(module.buildOptions(key));
    }

    @Override
    public Options get() {
        return provideInstance(module, (Options.Key) key.get());
    }
}
