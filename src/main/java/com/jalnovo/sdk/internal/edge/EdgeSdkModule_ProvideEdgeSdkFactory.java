/*
 * Produces the EdgeSdk by resolving the instance ID string, token provider, endpoint provider,
 * common headers provider, EdgeSdkFactory and configuration from their providers. It passes these,
 * plus the still-unresolved transaction provider, to EdgeSdkModule.provideEdgeSdk, and the result
 * goes through Preconditions3.checkNotNullFromProvides before it is returned.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class EdgeSdkModule_ProvideEdgeSdkFactory implements Factory2 {
    private final EdgeSdkModule module;
    private final Provider instanceIdProvider;
    private final Provider tokenProvider;
    private final Provider endpointProvider;
    private final Provider commonHeadersProvider;
    private final Provider edgeSdkFactoryProvider;
    private final Provider configurationProvider;
    private final Provider transactionProvider;

    /**
     * Takes seven raw Providers in a fixed order that the casts in get rely on; a swapped pair
     * fails only at get time, with a ClassCastException.
     */
    public EdgeSdkModule_ProvideEdgeSdkFactory(EdgeSdkModule edgeSdkModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.module = edgeSdkModule;
        this.instanceIdProvider = provider;
        this.tokenProvider = provider2;
        this.endpointProvider = provider3;
        this.commonHeadersProvider = provider4;
        this.edgeSdkFactoryProvider = provider5;
        this.configurationProvider = provider6;
        this.transactionProvider = provider7;
    }

    public static EdgeSdkModule_ProvideEdgeSdkFactory create(EdgeSdkModule edgeSdkModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new EdgeSdkModule_ProvideEdgeSdkFactory(edgeSdkModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * This static form serves callers that hold resolved values; only the transaction source stays
     * a Provider, so the module can read it later or repeatedly.
     */
    public static EdgeSdk provideEdgeSdk(EdgeSdkModule instance, String str, DefaultTokenProvider defaultTokenProvider, EndpointProvider endpointProvider, ICommonHeadersProvider iCommonHeadersProvider, EdgeSdkFactory edgeSdkFactory, ConfigurationProvider configurationProvider, Provider provider) {
        return Preconditions3.checkNotNullFromProvides(instance.provideEdgeSdk(str, defaultTokenProvider, endpointProvider, iCommonHeadersProvider, edgeSdkFactory, configurationProvider, provider));
    }

    @Override
    public EdgeSdk get() {
        // Six providers are read left to right on every call; in the plugin component this factory
        // sits under DoubleCheck, so these reads happen once per component.
        return provideEdgeSdk(this.module, (String) this.instanceIdProvider.get(), (DefaultTokenProvider) this.tokenProvider.get(), (EndpointProvider) this.endpointProvider.get(), (ICommonHeadersProvider) this.commonHeadersProvider.get(), (EdgeSdkFactory) this.edgeSdkFactoryProvider.get(), (ConfigurationProvider) this.configurationProvider.get(), this.transactionProvider);
    }
}
