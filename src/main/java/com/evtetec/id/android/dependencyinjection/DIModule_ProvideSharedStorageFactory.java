/*
 * Gives out the SharedStorage returned by DIModule.provideSharedStorage. The factory takes no
 * providers, keeps only the module reference and calls the module once per get(). It caches
 * nothing, so any reuse of one SharedStorage instance is up to the module method.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.storage.SharedStorage;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSharedStorageFactory implements Factory2<SharedStorage> {
    private final DIModule module;

    private DIModule_ProvideSharedStorageFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public SharedStorage get() {
        return provideSharedStorage(module);
    }

    public static DIModule_ProvideSharedStorageFactory create(DIModule module) {
        return new DIModule_ProvideSharedStorageFactory(module);
    }

    public static SharedStorage provideSharedStorage(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSharedStorage());
    }
}
