/*
 * Builds the ICommonHeadersProvider from a configuration, a transaction source and a coroutine
 * dispatcher by delegating to EdgeSdkModule.provideCommonHeadersProvider, and passes the result
 * through Preconditions3.checkNotNullFromProvides.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class EdgeSdkModule_ProvideCommonHeadersProviderFactory implements Factory2 {
    private final EdgeSdkModule module;
    private final Provider configurationProvider;
    private final Provider transactionProvider;
    private final Provider dispatcherProvider;

    public EdgeSdkModule_ProvideCommonHeadersProviderFactory(EdgeSdkModule edgeSdkModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = edgeSdkModule;
        this.configurationProvider = provider;
        this.transactionProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static EdgeSdkModule_ProvideCommonHeadersProviderFactory create(EdgeSdkModule edgeSdkModule, Provider provider, Provider provider2, Provider provider3) {
        return new EdgeSdkModule_ProvideCommonHeadersProviderFactory(edgeSdkModule, provider, provider2, provider3);
    }

    /**
     * The second parameter is a Provider, not a resolved value, so the module decides when and how
     * often to read it.
     */
    public static ICommonHeadersProvider provideCommonHeadersProvider(EdgeSdkModule instance, ConfigurationProvider configurationProvider, Provider provider, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions3.checkNotNullFromProvides(instance.provideCommonHeadersProvider(configurationProvider, provider, coroutineDispatcher));
    }

    @Override
    public ICommonHeadersProvider get() {
        // The configuration and dispatcher are resolved now, but transactionProvider is passed
        // through unread; in the plugin component it is unwrapped, so each read by the module runs
        // its factory again.
        return provideCommonHeadersProvider(this.module, (ConfigurationProvider) this.configurationProvider.get(), this.transactionProvider, (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
