/*
 * Hands out the Telemetry from DIModule.provideTelemetry, which takes no arguments.
 * DIModule_ProvideSiteConfigControllerFactory consumes a Provider<Telemetry>. Each get() here goes
 * straight to the module and returns its value after Preconditions3.checkNotNullFromProvides.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.telemetry.Telemetry;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideTelemetryFactory implements Factory2<Telemetry> {
    private final DIModule module;

    private DIModule_ProvideTelemetryFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public Telemetry get() {
        return provideTelemetry(module);
    }

    public static DIModule_ProvideTelemetryFactory create(DIModule module) {
        return new DIModule_ProvideTelemetryFactory(module);
    }

    public static Telemetry provideTelemetry(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideTelemetry());
    }
}
