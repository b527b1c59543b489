/*
 * Turns a client request into a ListenableFuture. It fills the AdRequestBuilder with the request,
 * extras and an EventForwarder callback, and attaches the analytics handler when a config flag
 * allows. It then builds an AdManager request setup from the built data and ad unit id, and
 * returns the transformed future chain.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class EventRequestHandler extends RequestHandlerBase {
    public final AdManager tracker;
    public final AdRequestBuilder buffer;
    public final AdUnitId sender;
    public final EventSink3 builder;
    public final AnalyticsHandler listener;

    public EventRequestHandler(AdManager tracker, AdRequestBuilder buffer, AdUnitId sender, EventSink3 builder, AnalyticsHandler listener) {
        this.tracker = tracker;
        this.buffer = buffer;
        this.sender = sender;
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final ListenableFuture handleRequest(ClientRequest request, Bundle bundle, AdEventSource eventSource, AdRequestEvent requestEvent) {
        // The same builder instance is reused by every call, so its fields hold what the latest
        // call set.
        AdRequestBuilder requestContainer = this.buffer;
        requestContainer.setRequest(request);
        requestContainer.setExtras(bundle);
        requestContainer.setCallback(new EventForwarder(requestEvent, eventSource, this.builder));
        ConfigKey configKey = ConfigKeys.ANALYTICS_HANDLER_ENABLED;
        // The registry value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException.
        if (((Boolean) ConfigRegistry.getInstance().get(configKey)).booleanValue()) {
            this.buffer.setAnalyticsHandler(this.listener);
        }
        AdManager adManager = this.tracker;
        AdRequestBuilder requestContainer2 = this.buffer;
        RequestSetup initBeforeExecute = adManager.newRequestSetup();
        initBeforeExecute.setRequestData(requestContainer2.build());
        initBeforeExecute.setAdUnitId(this.sender);
        FutureChain futureChain = initBeforeExecute.buildComponent().getFutureChain();
        // transform receives the chain's own initial future.
        return futureChain.transform(futureChain.createInitialFuture());
    }
}
