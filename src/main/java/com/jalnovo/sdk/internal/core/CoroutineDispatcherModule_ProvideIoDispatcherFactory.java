package com.jalnovo.sdk.internal.core;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the module's I/O dispatcher.
 */
public final class CoroutineDispatcherModule_ProvideIoDispatcherFactory implements Provider<CoroutineDispatcher> {
    private final CoroutineDispatcherModule module;

    public CoroutineDispatcherModule_ProvideIoDispatcherFactory(CoroutineDispatcherModule module) {
        this.module = module;
    }

    public static CoroutineDispatcherModule_ProvideIoDispatcherFactory create(CoroutineDispatcherModule module) {
        return new CoroutineDispatcherModule_ProvideIoDispatcherFactory(module);
    }

    public static CoroutineDispatcher provideIoDispatcher(CoroutineDispatcherModule module) {
        return java.util.Objects.requireNonNull(module.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher(this.module);
    }
}
