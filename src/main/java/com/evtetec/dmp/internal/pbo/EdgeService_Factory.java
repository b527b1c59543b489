/*
 * Assembles EdgeService instances from five injected providers. get() resolves the edge SDK, the
 * media capabilities provider, the advertising id provider, the PCS response provider and a
 * MutableSharedFlow of events. It casts each one to its parameter type and passes them to
 * newInstance, which calls the EdgeService constructor. Nothing is cached here, so each get()
 * builds a new service from whatever the providers return at that moment.
 */
package com.evtetec.dmp.internal.pbo;

import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.edge.EdgeSdk;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class EdgeService_Factory implements Factory2 {
    private final Provider advertisingIdProvider;

    private final Provider edgeSdkProvider;

    private final Provider eventsProvider;

    private final Provider mediaCapabilitiesProvider;

    private final Provider pcsResponseProvider;

    /**
     * Wiring is positional. The five arguments map in order to SDK, media capabilities,
     * advertising id, PCS response and events, and create forwards them unchanged.
     */
    public EdgeService_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.edgeSdkProvider = provider;
        this.mediaCapabilitiesProvider = provider2;
        this.advertisingIdProvider = provider3;
        this.pcsResponseProvider = provider4;
        this.eventsProvider = provider5;
    }

    public static EdgeService_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new EdgeService_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static EdgeService newInstance(EdgeSdk edgeSdk, DmpMediaCapabilitiesProvider dmpMediaCapabilitiesProvider, AdvertisingIdProvider advertisingIdProvider, PcsResponseProvider pcsResponseProvider, MutableSharedFlow mutableSharedFlow) {
        return new EdgeService(edgeSdk, dmpMediaCapabilitiesProvider, advertisingIdProvider, pcsResponseProvider, mutableSharedFlow);
    }

    @Override
    public EdgeService get() {
        return newInstance((EdgeSdk)this.edgeSdkProvider.get(), (DmpMediaCapabilitiesProvider)this.mediaCapabilitiesProvider.get(), (AdvertisingIdProvider)this.advertisingIdProvider.get(), (PcsResponseProvider)this.pcsResponseProvider.get(), (MutableSharedFlow)this.eventsProvider.get());
    }
}
