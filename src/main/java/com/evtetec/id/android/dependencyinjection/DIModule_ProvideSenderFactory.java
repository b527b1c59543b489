/*
 * Hands out the Sender built by DIModule.provideSender, which takes no inputs, so this factory
 * keeps only the module and forwards each get() to the static provideSender.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.telemetry.Sender;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSenderFactory implements Factory2<Sender> {
    private final DIModule module;

    private DIModule_ProvideSenderFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public Sender get() {
        return provideSender(module);
    }

    public static DIModule_ProvideSenderFactory create(DIModule module) {
        return new DIModule_ProvideSenderFactory(module);
    }

    /**
     * Usable without a factory instance by any caller that holds the module.
     */
    public static Sender provideSender(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSender());
    }
}
