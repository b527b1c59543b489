/*
 * Fills BasicCrypto's Stumper field on an already built instance. create wraps a Provider, and
 * injectMembers takes one Stumper from it and hands it to the static injectStumper, which writes
 * the field.
 */
package com.evtetec.id.android.core.migration.crypto;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector for BasicCrypto: writes its Stumper.
 */
public final class BasicCrypto_MembersInjector implements MembersInjector<BasicCrypto> {
    private final Provider<Stumper> stumperProvider;

    private BasicCrypto_MembersInjector(Provider<Stumper> stumperProvider) {
        this.stumperProvider = stumperProvider;
    }

    @Override
    public void injectMembers(BasicCrypto instance) {
        // The provider is asked on each call, not when the injector is created.
        injectStumper(instance, stumperProvider.get());
    }

    public static MembersInjector<BasicCrypto> create(Provider<Stumper> stumperProvider) {
        return new BasicCrypto_MembersInjector(stumperProvider);
    }

    public static void injectStumper(BasicCrypto instance, Stumper stumper) {
        // This assigns the field directly, so BasicCrypto's stumper field must stay visible to
        // this package.
        instance.stumper = stumper;
    }
}
