/*
 * Produces a DefaultEdgeSdkContainer around the EdgeSdk fetched from the injected provider. get
 * builds a new container on every call, so DaggerGraphQlComponent wraps this factory in
 * DoubleCheck to share one container.
 */
package com.jalnovo.sdk.edge;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultEdgeSdkContainer_Factory implements Factory2 {
    private final Provider<EdgeSdk> edgeSdkProvider;

    public DefaultEdgeSdkContainer_Factory(Provider<EdgeSdk> provider) {
        this.edgeSdkProvider = provider;
    }

    public static DefaultEdgeSdkContainer_Factory create(Provider<EdgeSdk> provider) {
        return new DefaultEdgeSdkContainer_Factory(provider);
    }

    public static DefaultEdgeSdkContainer newInstance(EdgeSdk edgeSdk) {
        return new DefaultEdgeSdkContainer(edgeSdk);
    }

    @Override
    public DefaultEdgeSdkContainer get() {
        return newInstance(this.edgeSdkProvider.get());
    }
}
