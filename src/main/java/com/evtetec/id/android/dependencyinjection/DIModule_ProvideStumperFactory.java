/*
 * Supplies the Stumper from DIModule.provideStumper without needing any other dependency. The
 * storage, scope and site-config factories in this package take a Provider<Stumper>, which the
 * graph can back with this factory.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.logging.Stumper;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideStumperFactory implements Factory2<Stumper> {
    private final DIModule module;

    private DIModule_ProvideStumperFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public Stumper get() {
        return provideStumper(module);
    }

    public static DIModule_ProvideStumperFactory create(DIModule module) {
        return new DIModule_ProvideStumperFactory(module);
    }

    public static Stumper provideStumper(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideStumper());
    }
}
