/*
 * Supplies SWID objects to the dependency graph by calling DIModule.provideSWID with an
 * IdentityConfig taken from an injected provider. The factory holds no SWID itself, so every get()
 * call resolves the config again and asks the module again.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.swid.SWID;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSWIDFactory implements Factory2<SWID> {
    private final DIModule module;

    private final Provider<IdentityConfig> identityConfigProvider;

    private DIModule_ProvideSWIDFactory(DIModule module, Provider<IdentityConfig> identityConfigProvider) {
        this.module = module;
        this.identityConfigProvider = identityConfigProvider;
    }

    @Override
    public SWID get() {
        // The config is fetched from its provider at call time, not at construction, so the
        // provider is asked once for each get().
        return provideSWID(module, identityConfigProvider.get());
    }

    public static DIModule_ProvideSWIDFactory create(DIModule module, Provider<IdentityConfig> identityConfigProvider) {
        return new DIModule_ProvideSWIDFactory(module, identityConfigProvider);
    }

    public static SWID provideSWID(DIModule instance, IdentityConfig identityConfig) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSWID(identityConfig));
    }
}
