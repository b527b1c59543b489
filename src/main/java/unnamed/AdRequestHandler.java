/*
 * Runs one ad load. It fills the shared request builder with the client request, the extras and a
 * wrapped callback, and adds the analytics handler only when a config flag is on. It then has the
 * ad manager build a component from the builder's config, the ad unit id and the ad config, and
 * returns the future from that component's pipeline. The builder is a field reused on every call,
 * so each call overwrites what the previous call set.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdRequestHandler extends RequestHandlerBase {
    public final AdConfig2 appState;
    public final AdManager clientApi;
    public final AdUnitId adUnitId;
    public final AdRequestBuilder requestBuilder;
    public final EventSink3 eventHandler;
    public final AnalyticsHandler analyticsSettings;

    public AdRequestHandler(AdManager clientApiFactory, AdConfig2 appState, AdRequestBuilder requestBuilder, AdUnitId adUnitId, EventSink3 adEventTracker, AnalyticsHandler analyticsSettings) {
        this.clientApi = clientApiFactory;
        this.appState = appState;
        this.requestBuilder = requestBuilder;
        this.adUnitId = adUnitId;
        this.eventHandler = adEventTracker;
        this.analyticsSettings = analyticsSettings;
    }

    @Override
    public final ListenableFuture runRequest(ClientRequest adRequest, Bundle extras, AdCallback loadCallback, SignalListener signalListener) {
        AdRequestBuilder requestBuilder = this.requestBuilder;
        requestBuilder.setRequest(adRequest);
        requestBuilder.setExtras(extras);
        // The load callback is wrapped together with the signal listener and the event sink, so
        // the builder gets a single callback object that carries all three.
        requestBuilder.setCallback(new LoadCallbackWrapper(signalListener, loadCallback, this.eventHandler));
        // The flag is read from the global config store on every call. When it is false this
        // method does not touch the builder's analytics handler.
        if (((Boolean) ConfigStore.getInstance().getValue(Flags2.ANALYTICS_SETTINGS_ENABLED)).booleanValue()) {
            AdRequestBuilder requestBuilder2 = this.requestBuilder;
            requestBuilder2.setAnalyticsHandler(this.analyticsSettings);
        }
        AdManager clientApiFactory = this.clientApi;
        AdRequestBuilder requestBuilder3 = this.requestBuilder;

        AdBuilder adBuilder = clientApiFactory.newAdBuilder();
        // The config is read only after all the setters above have run on the builder.
        adBuilder.setRequestConfig(requestBuilder3.getConfig());
        adBuilder.setAdUnitId(this.adUnitId);
        adBuilder.setAdConfig(this.appState);
        adBuilder.setListener(new EmptyListener2(null));

        ContentRequestPipeline requestPipeline = adBuilder.buildComponent().getPipeline();
        // The result of loadPreloaded goes straight into renderResponse on the same pipeline, and
        // the returned future is what callers wait on.
        return requestPipeline.renderResponse(requestPipeline.loadPreloaded());
    }
}
