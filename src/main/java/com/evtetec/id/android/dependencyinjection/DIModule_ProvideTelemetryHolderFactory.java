/*
 * Supplies the TelemetryHolder produced by DIModule.provideTelemetryHolder. Both LocalStorage
 * factories, secure and unsecure, take a Provider<TelemetryHolder>, so this is the type they
 * receive. The factory itself stores only the module and calls it once per get().
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.telemetry.TelemetryHolder;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideTelemetryHolderFactory implements Factory2<TelemetryHolder> {
    private final DIModule module;

    private DIModule_ProvideTelemetryHolderFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public TelemetryHolder get() {
        return provideTelemetryHolder(module);
    }

    public static DIModule_ProvideTelemetryHolderFactory create(DIModule module) {
        return new DIModule_ProvideTelemetryHolderFactory(module);
    }

    public static TelemetryHolder provideTelemetryHolder(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideTelemetryHolder());
    }
}
