/*
 * Provides the TelemetryDatabase that DIModule.provideTelemetryDatabase builds from the
 * application Context. The Context comes from a provider resolved on each get(), and the static
 * provideTelemetryDatabase passes the module's result through
 * Preconditions3.checkNotNullFromProvides. The factory keeps no database reference, so it runs the
 * module method on every get().
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase;

import dagger.internal.Provider;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideTelemetryDatabaseFactory implements Factory2<TelemetryDatabase> {
    private final DIModule module;

    private final Provider<Context> appContextProvider;

    private DIModule_ProvideTelemetryDatabaseFactory(DIModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public TelemetryDatabase get() {
        return provideTelemetryDatabase(module, appContextProvider.get());
    }

    public static DIModule_ProvideTelemetryDatabaseFactory create(DIModule module,
            Provider<Context> appContextProvider) {
        return new DIModule_ProvideTelemetryDatabaseFactory(module, appContextProvider);
    }

    /**
     * Callers that already hold a Context can use this directly and skip building a factory.
     */
    public static TelemetryDatabase provideTelemetryDatabase(DIModule instance, Context appContext) {
        return Preconditions3.checkNotNullFromProvides(instance.provideTelemetryDatabase(appContext));
    }
}
