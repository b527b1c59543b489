/*
 * A factory that builds a new Style on each get call. It pulls a PublishRelay from the provider
 * and asks the module to build the style from it. provideStyle is static, so it can be called
 * without a factory instance, and it passes the module's result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Provider;

public final class ProvidedStyleFactory implements Factory2 {

    public final ObservableFactory3 module;
    public final Provider provider;

    public ProvidedStyleFactory(ObservableFactory3 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedStyleFactory create(ObservableFactory3 module, Provider provider) {
        return new ProvidedStyleFactory(module, provider);
    }

    public static Style provideStyle(ObservableFactory3 module, PublishRelay idRelay) {
        return (Style) Preconditions3.checkNotNull(module.asCallable(idRelay));
    }

    @Override public Style get() {
        // The provider's value must be a PublishRelay, otherwise the cast throws
        // ClassCastException.
        return provideStyle(module, (PublishRelay) provider.get());
    }
}
