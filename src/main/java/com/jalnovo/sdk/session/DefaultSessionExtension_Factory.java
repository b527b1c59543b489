/*
 * Builds DefaultSessionExtension instances from two providers. get fetches an
 * ExternalGrantExchange and a ReauthorizationHandlerRegistry, then passes both to newInstance,
 * which calls the constructor. create and the public constructor only store the providers, so
 * nothing is resolved until get runs.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.token.ExternalGrantExchange;

import javax.inject.Provider;

public final class DefaultSessionExtension_Factory implements Provider<DefaultSessionExtension> {
    private final Provider<ExternalGrantExchange> grantExchangeProvider;
    private final Provider<ReauthorizationHandlerRegistry> reauthorizationHandlerRegistryProvider;

    @Override
    public DefaultSessionExtension get() {
        // The grant exchange is fetched before the registry, so the two providers are always
        // queried in that order on each call.
        ExternalGrantExchange grantExchange = this.grantExchangeProvider.get();
        android.support.v4.media.a_2.a(grantExchange);
        return newInstance(grantExchange, this.reauthorizationHandlerRegistryProvider.get());
    }

    public DefaultSessionExtension_Factory(Provider<ExternalGrantExchange> grantExchange, Provider<ReauthorizationHandlerRegistry> reauthorizationHandlerRegistry) {
        this.grantExchangeProvider = grantExchange;
        this.reauthorizationHandlerRegistryProvider = reauthorizationHandlerRegistry;
    }

    public static DefaultSessionExtension_Factory create(Provider<ExternalGrantExchange> grantExchange, Provider<ReauthorizationHandlerRegistry> reauthorizationHandlerRegistry) {
        return new DefaultSessionExtension_Factory(grantExchange, reauthorizationHandlerRegistry);
    }

    /**
     * Skips the providers, so callers can supply both dependencies directly.
     */
    public static DefaultSessionExtension newInstance(ExternalGrantExchange grantExchange, ReauthorizationHandlerRegistry reauthorizationHandlerRegistry) {
        return new DefaultSessionExtension(grantExchange, reauthorizationHandlerRegistry);
    }
}
