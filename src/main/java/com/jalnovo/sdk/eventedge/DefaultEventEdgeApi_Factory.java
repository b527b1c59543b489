/*
 * Builds DefaultEventEdgeApi from an EventEdgeManager and a raw transaction Provider, in that
 * order. This is the reverse of the argument order in DefaultErrorApi_Factory.
 */
package com.jalnovo.sdk.eventedge;

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultEventEdgeApi_Factory implements Factory2 {
    private final Provider<EventEdgeManager> managerProvider;
    private final Provider transactionProvider;

    public DefaultEventEdgeApi_Factory(Provider<EventEdgeManager> provider, Provider provider2) {
        this.managerProvider = provider;
        this.transactionProvider = provider2;
    }

    public static DefaultEventEdgeApi_Factory create(Provider<EventEdgeManager> provider, Provider provider2) {
        return new DefaultEventEdgeApi_Factory(provider, provider2);
    }

    public static DefaultEventEdgeApi newInstance(EventEdgeManager eventEdgeManager, Provider provider) {
        return new DefaultEventEdgeApi(eventEdgeManager, provider);
    }

    @Override
    public DefaultEventEdgeApi get() {
        // Only the manager is resolved here, while the transaction Provider is forwarded as is;
        // each get yields a new api with a fresh manager lookup and the same transaction Provider.
        return newInstance(this.managerProvider.get(), this.transactionProvider);
    }
}
