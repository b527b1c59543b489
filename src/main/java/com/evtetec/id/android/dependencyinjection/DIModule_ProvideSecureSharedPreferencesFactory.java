/*
 * Produces the SharedPreferences that DIModule.provideSecureSharedPreferences builds from the
 * application Context. get() pulls the Context from its provider and forwards it to the static
 * method. That method passes the module's result through Preconditions3.checkNotNullFromProvides
 * before returning it.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSecureSharedPreferencesFactory implements Factory2<SharedPreferences> {
    private final DIModule module;

    /**
     * Resolved lazily, so nothing is requested from this provider until get() runs.
     */
    private final Provider<Context> appContextProvider;

    private DIModule_ProvideSecureSharedPreferencesFactory(DIModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSecureSharedPreferences(module, appContextProvider.get());
    }

    public static DIModule_ProvideSecureSharedPreferencesFactory create(DIModule module, Provider<Context> appContextProvider) {
        return new DIModule_ProvideSecureSharedPreferencesFactory(module, appContextProvider);
    }

    /**
     * Static so that callers already holding a Context can skip the provider and the factory
     * instance.
     */
    public static SharedPreferences provideSecureSharedPreferences(DIModule instance, Context appContext) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSecureSharedPreferences(appContext));
    }
}
