/*
 * Yields PlaybackRightsService instances. get() resolves the single stored EdgeSdk provider, casts
 * the result and passes it to newInstance, so each call builds a new service.
 */
package com.evtetec.dmp.internal.pbo;

import com.jalnovo.sdk.edge.EdgeSdk;

import javax.inject.Provider;

import unnamed.Factory2;

public final class PlaybackRightsService_Factory implements Factory2 {
    private final Provider edgeSdkProvider;

    public PlaybackRightsService_Factory(Provider provider) {
        this.edgeSdkProvider = provider;
    }

    public static PlaybackRightsService_Factory create(Provider provider) {
        return new PlaybackRightsService_Factory(provider);
    }

    public static PlaybackRightsService newInstance(EdgeSdk edgeSdk) {
        return new PlaybackRightsService(edgeSdk);
    }

    @Override
    public PlaybackRightsService get() {
        // A provider that returns something other than an EdgeSdk fails here with a
        // ClassCastException.
        return newInstance((EdgeSdk)this.edgeSdkProvider.get());
    }
}
