/*
 * Builds the LocalStorage that DIModule.provideSecureStorage creates from a SharedPreferences, a
 * Stumper and a TelemetryHolder. Each input has its own provider, and get() resolves all three
 * before handing them to the static provideSecureStorage, which wraps the module call with
 * Preconditions3.checkNotNullFromProvides. DIModule_ProvideUnsecureStorageFactory yields the same
 * LocalStorage type from a different module method, so the two are told apart only by which
 * factory is wired in.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.SharedPreferences;

import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.TelemetryHolder;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSecureStorageFactory implements Factory2<LocalStorage> {
    private final DIModule module;

    private final Provider<SharedPreferences> prefsProvider;

    private final Provider<Stumper> stumperProvider;

    private final Provider<TelemetryHolder> telemetryHolderProvider;

    private DIModule_ProvideSecureStorageFactory(DIModule module, Provider<SharedPreferences> prefsProvider,
            Provider<Stumper> stumperProvider, Provider<TelemetryHolder> telemetryHolderProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.stumperProvider = stumperProvider;
        this.telemetryHolderProvider = telemetryHolderProvider;
    }

    @Override
    public LocalStorage get() {
        // Java evaluates arguments left to right, so the providers are asked in the order prefs,
        // stumper, telemetry holder, once each for every get().
        return provideSecureStorage(module, prefsProvider.get(), stumperProvider.get(), telemetryHolderProvider.get());
    }

    public static DIModule_ProvideSecureStorageFactory create(DIModule module,
            Provider<SharedPreferences> prefsProvider, Provider<Stumper> stumperProvider,
            Provider<TelemetryHolder> telemetryHolderProvider) {
        return new DIModule_ProvideSecureStorageFactory(module, prefsProvider, stumperProvider, telemetryHolderProvider);
    }

    public static LocalStorage provideSecureStorage(DIModule instance, SharedPreferences prefs, Stumper stumper,
            TelemetryHolder telemetryHolder) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSecureStorage(prefs, stumper, telemetryHolder));
    }
}
