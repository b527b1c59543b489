/*
 * Wraps one Provider of EdgeSdkContainer and creates a DefaultEdgeRequestExecutor around the
 * container it returns.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdkContainer;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultEdgeRequestExecutor_Factory implements Factory2 {
    private final Provider edgeSdkContainerProvider;

    public DefaultEdgeRequestExecutor_Factory(Provider provider) {
        this.edgeSdkContainerProvider = provider;
    }

    public static DefaultEdgeRequestExecutor_Factory create(Provider provider) {
        return new DefaultEdgeRequestExecutor_Factory(provider);
    }

    public static DefaultEdgeRequestExecutor newInstance(EdgeSdkContainer edgeSdkContainer) {
        return new DefaultEdgeRequestExecutor(edgeSdkContainer);
    }

    @Override
    public DefaultEdgeRequestExecutor get() {
        // Creates a new executor on each call; in the plugin component the caller wraps this
        // factory in DoubleCheck, so there it is made once.
        return newInstance((EdgeSdkContainer) this.edgeSdkContainerProvider.get());
    }
}
