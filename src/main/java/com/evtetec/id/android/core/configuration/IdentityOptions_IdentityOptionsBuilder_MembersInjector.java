/*
 * Writes a Stumper into the stumper field of an IdentityOptionsBuilder. create keeps the Stumper
 * provider, and each injectMembers call asks it for a Stumper and passes that to injectStumper.
 * injectStumper does the field write on its own, so it can be called directly with a Stumper
 * already in hand. The builder's field must be reachable from this package for that write to
 * compile.
 */
package com.evtetec.id.android.core.configuration;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector for IdentityOptions.IdentityOptionsBuilder: writes its Stumper.
 */
public final class IdentityOptions_IdentityOptionsBuilder_MembersInjector implements MembersInjector<IdentityOptions.IdentityOptionsBuilder> {
    private final Provider<Stumper> stumperProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private IdentityOptions_IdentityOptionsBuilder_MembersInjector(Provider<Stumper> stumperProvider) {
        this.stumperProvider = stumperProvider;
    }

    @Override
    public void injectMembers(IdentityOptions.IdentityOptionsBuilder instance) {
        injectStumper(instance, stumperProvider.get());
    }

    public static MembersInjector<IdentityOptions.IdentityOptionsBuilder> create(Provider<Stumper> stumperProvider) {
        return new IdentityOptions_IdentityOptionsBuilder_MembersInjector(stumperProvider);
    }

    public static void injectStumper(IdentityOptions.IdentityOptionsBuilder instance, Stumper stumper) {
        instance.stumper = stumper;
    }
}
