/*
 * Supplies EventEdgeClient instances. get() pulls a coroutine scope and an EventsSdk from the two
 * stored providers and passes them to newInstance, so each call constructs a new client.
 */
package com.evtetec.dmp.internal.eventedge;

import com.jalnovo.sdk.events.EventsSdk;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Factory2;

public final class EventEdgeClient_Factory implements Factory2 {
    private final Provider eventsSdkProvider;

    private final Provider scopeProvider;

    /**
     * The scope provider comes first and the SDK provider second, and create keeps that order.
     */
    public EventEdgeClient_Factory(Provider provider, Provider provider2) {
        this.scopeProvider = provider;
        this.eventsSdkProvider = provider2;
    }

    public static EventEdgeClient_Factory create(Provider provider, Provider provider2) {
        return new EventEdgeClient_Factory(provider, provider2);
    }

    public static EventEdgeClient newInstance(CoroutineScope coroutineScope, EventsSdk eventsSdk) {
        return new EventEdgeClient(coroutineScope, eventsSdk);
    }

    @Override
    public EventEdgeClient get() {
        return newInstance((CoroutineScope)this.scopeProvider.get(), (EventsSdk)this.eventsSdkProvider.get());
    }
}
