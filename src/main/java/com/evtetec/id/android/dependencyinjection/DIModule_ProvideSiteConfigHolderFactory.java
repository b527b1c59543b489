/*
 * Yields the SiteConfigHolder returned by DIModule.provideSiteConfigHolder, which needs no inputs.
 * The same holder type is an input to DIModule_ProvideSiteConfigControllerFactory, so whatever
 * this factory supplies is what that controller is built with when the graph connects the two.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.scalp.SiteConfigHolder;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSiteConfigHolderFactory implements Factory2<SiteConfigHolder> {
    private final DIModule module;

    private DIModule_ProvideSiteConfigHolderFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public SiteConfigHolder get() {
        return provideSiteConfigHolder(module);
    }

    public static DIModule_ProvideSiteConfigHolderFactory create(DIModule module) {
        return new DIModule_ProvideSiteConfigHolderFactory(module);
    }

    public static SiteConfigHolder provideSiteConfigHolder(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSiteConfigHolder());
    }
}
