/*
 * Dagger factory that provides a ConfigInput by taking one from a provider and running it through
 * the module's passThrough. checkNotNullFromProvides rejects a null result, and the module is
 * called again on every get.
 */
package unnamed;

import dagger.internal.Provider;

public final class TransformFactory implements Factory2 {
    public final ImageLoaderModule2 module;
    public final Provider inputProvider;

    public TransformFactory(ImageLoaderModule2 imageLoaderModule, Provider provider) {
        this.module = imageLoaderModule;
        this.inputProvider = provider;
    }

    public static TransformFactory create(ImageLoaderModule2 imageLoaderModule, Provider provider) {
        return new TransformFactory(imageLoaderModule, provider);
    }

    public static ConfigInput provideTransform(ImageLoaderModule2 imageLoaderModule, ConfigInput configInput) {
        return (ConfigInput) Preconditions3.checkNotNullFromProvides(imageLoaderModule.passThrough(configInput));
    }

    @Override
    public ConfigInput get() {
        return provideTransform(this.module, (ConfigInput) this.inputProvider.get());
    }
}
