/*
 * Dagger-style factory for a MediaCapabilitiesProvider: get() casts the provider's value to
 * Application and hands it to module.provideMediaCapabilities through the static
 * createCapabilities. createCapabilities can also be called directly, and the result passes
 * through Preconditions3.checkNotNull.
 */
package unnamed;

import android.app.Application;

import com.jalnovo.sdk.media.MediaCapabilitiesProvider;

import dagger.internal.Provider;

public final class MediaCapabilitiesFactory implements Factory2 {
    public final MediaModule module;
    public final Provider provider;

    public MediaCapabilitiesFactory(MediaModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MediaCapabilitiesFactory create(MediaModule module, Provider contextProvider) {
        return new MediaCapabilitiesFactory(module, contextProvider);
    }

    public static MediaCapabilitiesProvider createCapabilities(MediaModule module, Application application) {
        return Preconditions3.checkNotNull(module.provideMediaCapabilities(application));
    }

    @Override
    public MediaCapabilitiesProvider get() {
        // If the provider yields anything other than an Application, this cast throws
        // ClassCastException.
        return createCapabilities(module, (Application) provider.get());
    }
}
