/*
 * Supplies SgaiConfigProvider instances for dependency injection: create stores a provider of
 * PcsResponseProvider, and each get() pulls a value from it and hands it to newInstance, which
 * builds a new SgaiConfigProvider on every call.
 */
package com.evtetec.dmp.media3.ads.pcs;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class SgaiConfigProvider_Factory implements Factory2 {
    private final Provider pcsResponseProvider;

    public SgaiConfigProvider_Factory(Provider pcsResponseProvider) {
        this.pcsResponseProvider = pcsResponseProvider;
    }

    public static SgaiConfigProvider_Factory create(Provider pcsResponseProvider) {
        return new SgaiConfigProvider_Factory(pcsResponseProvider);
    }

    public static SgaiConfigProvider newInstance(PcsResponseProvider pcsResponseProvider) {
        return new SgaiConfigProvider(pcsResponseProvider);
    }

    @Override
    public SgaiConfigProvider get() {
        // The stored Provider is a raw type, so get() returns Object and must be cast.
        return newInstance((PcsResponseProvider) pcsResponseProvider.get());
    }
}
