/*
 * Builds LiveEventAiringUpdateChecker instances from four injected providers. get() resolves the
 * coroutine scope, the EventEdgeClient and the event MutableSharedFlow straight away and casts
 * them. It then passes them to newInstance together with the still unresolved timeline info
 * provider. Every get() call constructs a new checker.
 */
package com.evtetec.dmp.internal.programboundary;

import com.evtetec.dmp.internal.eventedge.EventEdgeClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class LiveEventAiringUpdateChecker_Factory implements Factory2 {
    private final Provider eventEdgeClientProvider;

    private final Provider eventsProvider;

    private final Provider scopeProvider;

    private final Provider timelineInfoProvider;

    /**
     * The stored order is scope, edge client, timeline info, then events.
     */
    public LiveEventAiringUpdateChecker_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.scopeProvider = provider;
        this.eventEdgeClientProvider = provider2;
        this.timelineInfoProvider = provider3;
        this.eventsProvider = provider4;
    }

    public static LiveEventAiringUpdateChecker_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new LiveEventAiringUpdateChecker_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Unlike the other parameters, the third is a javax.inject.Provider rather than a value.
     * Callers of this static method must therefore supply a provider, and no timeline info is read
     * during construction.
     */
    public static LiveEventAiringUpdateChecker newInstance(CoroutineScope coroutineScope, EventEdgeClient eventEdgeClient, Provider provider, MutableSharedFlow mutableSharedFlow) {
        return new LiveEventAiringUpdateChecker(coroutineScope, eventEdgeClient, provider, mutableSharedFlow);
    }

    // The timeline info provider itself is passed on, so the checker can read it lazily.
    @Override
    public LiveEventAiringUpdateChecker get() {
        return newInstance((CoroutineScope)this.scopeProvider.get(), (EventEdgeClient)this.eventEdgeClientProvider.get(), this.timelineInfoProvider, (MutableSharedFlow)this.eventsProvider.get());
    }
}
