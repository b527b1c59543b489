/*
 * Makes the EdgeSdkFactory by taking an OkHttpClient from its one provider and passing it to
 * EdgeSdkModule.provideEdgeSdkFactory, with the result checked through
 * Preconditions3.checkNotNullFromProvides.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdkFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class EdgeSdkModule_ProvideEdgeSdkFactoryFactory implements Factory2 {
    private final EdgeSdkModule module;
    private final Provider okHttpClientProvider;

    public EdgeSdkModule_ProvideEdgeSdkFactoryFactory(EdgeSdkModule edgeSdkModule, Provider provider) {
        this.module = edgeSdkModule;
        this.okHttpClientProvider = provider;
    }

    public static EdgeSdkModule_ProvideEdgeSdkFactoryFactory create(EdgeSdkModule edgeSdkModule, Provider provider) {
        return new EdgeSdkModule_ProvideEdgeSdkFactoryFactory(edgeSdkModule, provider);
    }

    public static EdgeSdkFactory provideEdgeSdkFactory(EdgeSdkModule instance, OkHttpClient okHttpClient) {
        return Preconditions3.checkNotNullFromProvides(instance.provideEdgeSdkFactory(okHttpClient));
    }

    @Override
    public EdgeSdkFactory get() {
        // The provider's value is cast to OkHttpClient; in the plugin component that provider is
        // the OkHttp builder factory from DefaultExtensionModule, so it must yield a client and
        // not a builder.
        return provideEdgeSdkFactory(this.module, (OkHttpClient) this.okHttpClientProvider.get());
    }
}
