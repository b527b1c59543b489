/*
 * Dagger-style factory that builds a RequestEventBus from a RequestModule, a MediaPlayerRelay
 * provider and a function provider.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class RequestProviderFactory implements Factory2 {
    public final RequestModule module;

    public final Provider contextProvider;

    public final Provider functionProvider;

    public RequestProviderFactory(RequestModule module2, Provider provider, Provider provider2) {
        this.module = module2;
        this.contextProvider = provider;
        this.functionProvider = provider2;
    }

    public static RequestProviderFactory create(RequestModule module2, Provider provider, Provider provider2) {
        return new RequestProviderFactory(module2, provider, provider2);
    }

    public static RequestEventBus provideRequest(RequestModule module2, MediaPlayerRelay mediaPlayerRelay, Function1 function1) {
        // The module's result goes through Preconditions3.checkNotNull before it is cast and
        // returned.
        return (RequestEventBus) Preconditions3.checkNotNull(module2.provide(mediaPlayerRelay, function1));
    }

    @Override
    public RequestEventBus get() {
        // Each get pulls fresh values from both providers and calls provide again; nothing is
        // cached here.
        return provideRequest(this.module, (MediaPlayerRelay) this.contextProvider.get(), (Function1) this.functionProvider.get());
    }
}
