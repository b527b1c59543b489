/*
 * Provides the CoroutineScope from DIModule.provideTelemetryScope, built from a Stumper and a
 * default CoroutineScope. It mirrors DIModule_ProvideSenderScopeFactory field for field and
 * differs only in the module method, so the two CoroutineScope bindings are told apart by their
 * wiring rather than by type.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideTelemetryScopeFactory implements Factory2<CoroutineScope> {
    private final DIModule module;

    private final Provider<Stumper> stumperProvider;

    /**
     * Input scope of the same CoroutineScope type this factory produces; if this factory's own
     * output were wired back in here, get() would call itself without end.
     */
    private final Provider<CoroutineScope> defaultScopeProvider;

    private DIModule_ProvideTelemetryScopeFactory(DIModule module, Provider<Stumper> stumperProvider,
            Provider<CoroutineScope> defaultScopeProvider) {
        this.module = module;
        this.stumperProvider = stumperProvider;
        this.defaultScopeProvider = defaultScopeProvider;
    }

    @Override
    public CoroutineScope get() {
        return provideTelemetryScope(module, stumperProvider.get(), defaultScopeProvider.get());
    }

    public static DIModule_ProvideTelemetryScopeFactory create(DIModule module, Provider<Stumper> stumperProvider,
            Provider<CoroutineScope> defaultScopeProvider) {
        return new DIModule_ProvideTelemetryScopeFactory(module, stumperProvider, defaultScopeProvider);
    }

    public static CoroutineScope provideTelemetryScope(DIModule instance, Stumper stumper, CoroutineScope defaultScope) {
        return Preconditions3.checkNotNullFromProvides(instance.provideTelemetryScope(stumper, defaultScope));
    }
}
