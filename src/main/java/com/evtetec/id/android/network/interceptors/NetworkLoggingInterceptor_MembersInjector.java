/*
 * Sets the NetworkStumper field of an existing NetworkLoggingInterceptor. create stores the
 * provider, and injectMembers reads it once per call and passes the result to injectStumper, which
 * assigns it directly.
 */
package com.evtetec.id.android.network.interceptors;

import com.evtetec.id.android.core.logging.NetworkStumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkLoggingInterceptor_MembersInjector implements MembersInjector<NetworkLoggingInterceptor> {
    private final Provider<NetworkStumper> stumperProvider;

    private NetworkLoggingInterceptor_MembersInjector(Provider<NetworkStumper> provider) {
        this.stumperProvider = provider;
    }

    public static MembersInjector<NetworkLoggingInterceptor> create(Provider<NetworkStumper> provider) {
        return new NetworkLoggingInterceptor_MembersInjector(provider);
    }

    public void injectMembers(NetworkLoggingInterceptor networkLoggingInterceptor) {
        injectStumper(networkLoggingInterceptor, this.stumperProvider.get());
    }

    /**
     * Assigns without a null check, so a null from the provider leaves the field null.
     */
    public static void injectStumper(NetworkLoggingInterceptor networkLoggingInterceptor, NetworkStumper networkStumper) {
        networkLoggingInterceptor.stumper = networkStumper;
    }
}
