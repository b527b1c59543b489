/*
 * Hands out ShieldService instances. get() resolves the stored EdgeSdk provider, casts the result
 * and passes it to newInstance, which calls the ShieldService constructor, so each call yields a
 * new service.
 */
package com.evtetec.dmp.internal.shield;

import com.jalnovo.sdk.edge.EdgeSdk;

import javax.inject.Provider;

import unnamed.Factory2;

public final class ShieldService_Factory implements Factory2 {
    private final Provider edgeSdkProvider;

    public ShieldService_Factory(Provider provider) {
        this.edgeSdkProvider = provider;
    }

    public static ShieldService_Factory create(Provider provider) {
        return new ShieldService_Factory(provider);
    }

    public static ShieldService newInstance(EdgeSdk edgeSdk) {
        return new ShieldService(edgeSdk);
    }

    @Override
    public ShieldService get() {
        return newInstance((EdgeSdk)this.edgeSdkProvider.get());
    }
}
