/*
 * Provides a CoroutineScope built by DIModule.provideSenderScope from a Stumper and a default
 * CoroutineScope, both resolved through providers on every get().
 * DIModule_ProvideTelemetryScopeFactory has the same shape and yields the same type. Which scope a
 * consumer receives therefore depends on the factory it is wired to, not on the return type.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSenderScopeFactory implements Factory2<CoroutineScope> {
    private final DIModule module;

    private final Provider<Stumper> stumperProvider;

    private final Provider<CoroutineScope> defaultScopeProvider;

    private DIModule_ProvideSenderScopeFactory(DIModule module, Provider<Stumper> stumperProvider, Provider<CoroutineScope> defaultScopeProvider) {
        this.module = module;
        this.stumperProvider = stumperProvider;
        this.defaultScopeProvider = defaultScopeProvider;
    }

    @Override
    public CoroutineScope get() {
        // The stumper is resolved before the default scope because Java evaluates arguments left
        // to right.
        return provideSenderScope(module, stumperProvider.get(), defaultScopeProvider.get());
    }

    public static DIModule_ProvideSenderScopeFactory create(DIModule module, Provider<Stumper> stumperProvider,
            Provider<CoroutineScope> defaultScopeProvider) {
        return new DIModule_ProvideSenderScopeFactory(module, stumperProvider, defaultScopeProvider);
    }

    public static CoroutineScope provideSenderScope(DIModule instance, Stumper stumper, CoroutineScope defaultScope) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSenderScope(stumper, defaultScope));
    }
}
