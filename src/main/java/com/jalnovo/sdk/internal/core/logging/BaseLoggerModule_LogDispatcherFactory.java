/*
 * Builds a LogDispatcher by taking a DefaultLogger from the injected provider and handing it to
 * BaseLoggerModule.logDispatcher, whose result goes through
 * Preconditions3.checkNotNullFromProvides. The static logDispatcher method does the work, so a
 * caller that already holds a logger can skip the provider; get only resolves the provider first.
 */
package com.jalnovo.sdk.internal.core.logging;

import com.jalvivik.core.logging.DefaultLogger;
import com.jalvivik.core.logging.LogDispatcher;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class BaseLoggerModule_LogDispatcherFactory implements Factory2 {
    private final BaseLoggerModule module;
    private final Provider loggerProvider;

    public BaseLoggerModule_LogDispatcherFactory(BaseLoggerModule module, Provider provider) {
        this.module = module;
        this.loggerProvider = provider;
    }

    public static BaseLoggerModule_LogDispatcherFactory create(BaseLoggerModule module, Provider provider) {
        return new BaseLoggerModule_LogDispatcherFactory(module, provider);
    }

    public static LogDispatcher logDispatcher(BaseLoggerModule instance, DefaultLogger defaultLogger) {
        return Preconditions3.checkNotNullFromProvides(instance.logDispatcher(defaultLogger));
    }

    @Override
    public LogDispatcher get() {
        // The logger is fetched again on every get, so whether the same logger is reused depends
        // only on the provider passed to create.
        return logDispatcher(this.module, (DefaultLogger) this.loggerProvider.get());
    }
}
