/*
 * Makes PlatformMetricsProvider instances from an Android Context provider and a
 * NetworkTypeProvider provider. get() resolves both, casts them and passes them to newInstance, so
 * every call constructs a new metrics provider.
 */
package com.evtetec.dmp.internal.pqoe;

import android.content.Context;

import com.evtetec.dmp.internal.network.NetworkTypeProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class PlatformMetricsProvider_Factory implements Factory2 {
    private final Provider contextProvider;

    private final Provider networkTypeProvider;

    /**
     * The context provider comes first and the network type provider second, matching the
     * parameter order of newInstance.
     */
    public PlatformMetricsProvider_Factory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.networkTypeProvider = provider2;
    }

    public static PlatformMetricsProvider_Factory create(Provider provider, Provider provider2) {
        return new PlatformMetricsProvider_Factory(provider, provider2);
    }

    public static PlatformMetricsProvider newInstance(Context context, NetworkTypeProvider networkTypeProvider) {
        return new PlatformMetricsProvider(context, networkTypeProvider);
    }

    @Override
    public PlatformMetricsProvider get() {
        return newInstance((Context)this.contextProvider.get(), (NetworkTypeProvider)this.networkTypeProvider.get());
    }
}
