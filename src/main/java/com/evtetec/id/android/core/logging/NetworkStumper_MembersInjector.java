/*
 * Writes a Stumper into a NetworkStumper's stumper field. create keeps the provider, and each
 * injectMembers call fetches a Stumper from it and passes it to injectStumper. injectStumper does
 * the field write and can also be used alone when a Stumper is already available.
 */
package com.evtetec.id.android.core.logging;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector for NetworkStumper: writes the Stumper it logs through.
 */
public final class NetworkStumper_MembersInjector implements MembersInjector<NetworkStumper> {
    private final Provider<Stumper> stumperProvider;

    private NetworkStumper_MembersInjector(Provider<Stumper> stumperProvider) {
        this.stumperProvider = stumperProvider;
    }

    @Override
    public void injectMembers(NetworkStumper instance) {
        injectStumper(instance, stumperProvider.get());
    }

    public static MembersInjector<NetworkStumper> create(Provider<Stumper> stumperProvider) {
        return new NetworkStumper_MembersInjector(stumperProvider);
    }

    public static void injectStumper(NetworkStumper instance, Stumper stumper) {
        instance.stumper = stumper;
    }
}
