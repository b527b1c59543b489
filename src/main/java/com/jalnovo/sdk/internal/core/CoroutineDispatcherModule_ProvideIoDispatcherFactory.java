/*
 * Wraps a CoroutineDispatcherModule as an InjectionFactory. Each get() delegates to the static
 * provideIoDispatcher, which asks the module again and insists on a non-null result.
 */
package com.jalnovo.sdk.internal.core;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

/**
 * Supplies the module's I/O dispatcher.
 */
public final class CoroutineDispatcherModule_ProvideIoDispatcherFactory implements InjectionFactory<CoroutineDispatcher> {
    private final CoroutineDispatcherModule module;

    public CoroutineDispatcherModule_ProvideIoDispatcherFactory(CoroutineDispatcherModule module) {
        this.module = module;
    }

    public static CoroutineDispatcherModule_ProvideIoDispatcherFactory create(CoroutineDispatcherModule module) {
        return new CoroutineDispatcherModule_ProvideIoDispatcherFactory(module);
    }

    public static CoroutineDispatcher provideIoDispatcher(CoroutineDispatcherModule module) {
        // requireNonNull turns a null from the module into a NullPointerException with this
        // message. The Kotlin module returns Dispatchers.IO, which is never null.
        return java.util.Objects.requireNonNull(module.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher(this.module);
    }
}
