/*
 * Produces the SharedPreferences returned by DIModule.provideUnsecureSharedPreferences for the
 * application Context. It has the same structure as DIModule_ProvideSecureSharedPreferencesFactory
 * and yields the same type. Which preferences a consumer gets is therefore fixed by which of the
 * two factories the graph routes to it.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideUnsecureSharedPreferencesFactory implements Factory2<SharedPreferences> {
    private final DIModule module;

    private final Provider<Context> appContextProvider;

    private DIModule_ProvideUnsecureSharedPreferencesFactory(DIModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is taken from its provider at this point, once per call.
        return provideUnsecureSharedPreferences(module, appContextProvider.get());
    }

    public static DIModule_ProvideUnsecureSharedPreferencesFactory create(DIModule module,
            Provider<Context> appContextProvider) {
        return new DIModule_ProvideUnsecureSharedPreferencesFactory(module, appContextProvider);
    }

    public static SharedPreferences provideUnsecureSharedPreferences(DIModule instance, Context appContext) {
        return Preconditions3.checkNotNullFromProvides(instance.provideUnsecureSharedPreferences(appContext));
    }
}
