/*
 * Produces the DefaultLogger by resolving a BootstrapConfiguration and an Optional of sinks from
 * two providers and passing both to BaseLoggerModule.logger, whose result goes through
 * Preconditions3.checkNotNullFromProvides. The providers are stored in constructor order, so the
 * first Provider given to create must supply the configuration and the second the Optional.
 */
package com.jalnovo.sdk.internal.core.logging;

import com.jalvivik.core.logging.DefaultLogger;
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.google.common.base.Optional;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class BaseLoggerModule_LoggerFactory implements Factory2 {
    private final BaseLoggerModule module;
    private final Provider bootstrapConfigurationProvider;
    private final Provider sinksProvider;

    public BaseLoggerModule_LoggerFactory(BaseLoggerModule module, Provider provider, Provider provider2) {
        this.module = module;
        this.bootstrapConfigurationProvider = provider;
        this.sinksProvider = provider2;
    }

    public static BaseLoggerModule_LoggerFactory create(BaseLoggerModule module, Provider provider, Provider provider2) {
        return new BaseLoggerModule_LoggerFactory(module, provider, provider2);
    }

    public static DefaultLogger logger(BaseLoggerModule instance, BootstrapConfiguration bootstrapConfiguration, Optional optional) {
        return Preconditions3.checkNotNullFromProvides(instance.logger(bootstrapConfiguration, optional));
    }

    @Override
    public DefaultLogger get() {
        // Both providers are read on every call, configuration first; a provider that returns the
        // wrong type fails here with a ClassCastException, not at construction.
        return logger(this.module, (BootstrapConfiguration) this.bootstrapConfigurationProvider.get(), (Optional) this.sinksProvider.get());
    }
}
