/*
 * Builds DefaultGraphQlApi from four inputs: a raw transaction Provider, the Apollo GraphQL
 * manager, the SDK tracer and a coroutine dispatcher. get resolves the last three from their
 * providers on each call but forwards the transaction Provider itself. The constructor, create and
 * newInstance all take their arguments in the same order, transaction first and dispatcher last.
 */
package com.jalnovo.sdk.graphql;

import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager;
import com.jalnovo.sdk.trace.SdkTracer;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class DefaultGraphQlApi_Factory implements Factory2 {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ApolloGraphQlManager> graphQlManagerProvider;
    private final Provider<SdkTracer> sdkTracerProvider;
    private final Provider transactionProvider;

    public DefaultGraphQlApi_Factory(Provider provider, Provider<ApolloGraphQlManager> provider2, Provider<SdkTracer> provider3, Provider<CoroutineDispatcher> provider4) {
        this.transactionProvider = provider;
        this.graphQlManagerProvider = provider2;
        this.sdkTracerProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static DefaultGraphQlApi_Factory create(Provider provider, Provider<ApolloGraphQlManager> provider2, Provider<SdkTracer> provider3, Provider<CoroutineDispatcher> provider4) {
        return new DefaultGraphQlApi_Factory(provider, provider2, provider3, provider4);
    }

    public static DefaultGraphQlApi newInstance(Provider provider, ApolloGraphQlManager apolloGraphQlManager, SdkTracer sdkTracer, CoroutineDispatcher coroutineDispatcher) {
        return new DefaultGraphQlApi(provider, apolloGraphQlManager, sdkTracer, coroutineDispatcher);
    }

    @Override
    public DefaultGraphQlApi get() {
        // Because the transaction provider is passed along unresolved, DefaultGraphQlApi decides
        // when to ask it for a value, while the manager, tracer and dispatcher are fixed at
        // construction.
        return newInstance(this.transactionProvider, this.graphQlManagerProvider.get(), this.sdkTracerProvider.get(), this.dispatcherProvider.get());
    }
}
