/*
 * Builds the LocalStorage that DIModule.provideUnsecureStorage creates from SharedPreferences, a
 * Stumper and a TelemetryHolder, each taken from its own provider when get() runs. The static
 * provideUnsecureStorage makes the actual module call and passes the result through
 * Preconditions3.checkNotNullFromProvides. A LocalStorage from this factory can be what the
 * unsecureStorage parameter of DIModule_ProvideSiteConfigControllerFactory receives.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.SharedPreferences;

import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.TelemetryHolder;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideUnsecureStorageFactory implements Factory2<LocalStorage> {
    private final DIModule module;

    /**
     * Typed only as SharedPreferences, the same type as the secure preferences, so nothing here
     * checks which of the two it was wired to.
     */
    private final Provider<SharedPreferences> prefsProvider;

    private final Provider<Stumper> stumperProvider;

    private final Provider<TelemetryHolder> telemetryHolderProvider;

    private DIModule_ProvideUnsecureStorageFactory(DIModule module, Provider<SharedPreferences> prefsProvider,
            Provider<Stumper> stumperProvider, Provider<TelemetryHolder> telemetryHolderProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.stumperProvider = stumperProvider;
        this.telemetryHolderProvider = telemetryHolderProvider;
    }

    @Override
    public LocalStorage get() {
        // Arguments are evaluated left to right, so prefs, stumper and telemetry holder are
        // resolved in that order on every call.
        return provideUnsecureStorage(module, prefsProvider.get(), stumperProvider.get(), telemetryHolderProvider.get());
    }

    public static DIModule_ProvideUnsecureStorageFactory create(DIModule module,
            Provider<SharedPreferences> prefsProvider, Provider<Stumper> stumperProvider,
            Provider<TelemetryHolder> telemetryHolderProvider) {
        return new DIModule_ProvideUnsecureStorageFactory(module, prefsProvider, stumperProvider, telemetryHolderProvider);
    }

    public static LocalStorage provideUnsecureStorage(DIModule instance, SharedPreferences prefs, Stumper stumper,
            TelemetryHolder telemetryHolder) {
        return Preconditions3.checkNotNullFromProvides(instance.provideUnsecureStorage(prefs, stumper, telemetryHolder));
    }
}
