/*
 * Sends one ad request through staged task pipelines and turns the reply into a parsed result.
 * load starts from the JSON parameters and request context. UrlBuilder builds an HttpRequest in
 * the PREPARE_HTTP_REQUEST stage, and the scheduler then adds headers and wraps it in an
 * HttpRequestParcel. The PROXY stage sends the parcel through RequestProxy. The PRE_PROCESS stage
 * runs ResponsePreprocessor and a remote normalize function, and the resulting stream is parsed
 * into a ServerResponse. ResultSubscriber is notified when the returned future completes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class AdRequestLoader2 {

    public final VisitorSet visitorSet;

    public final RequestProxy requestProxy;

    public final TaskPipelines pipelines;

    public final ClientRequest clientRequest;

    public final ConfigSnapshot configSnapshot;

    public final ServiceInstance serviceInstance;

    public final LocalStore localStore;

    public final Context context;

    public final Scheduler2 scheduler;

    /**
     * Holds the proxy-stage future from the most recent load call; each call replaces it.
     */
    public ListenableFuture pendingRequest;

    public AdRequestLoader2(VisitorSet visitorSet, RequestProxy requestProxy, TaskPipelines pipelines, ClientRequest clientRequest, ConfigSnapshot configSnapshot, ServiceInstance serviceInstance, LocalStore localStore, Context context, Scheduler2 scheduler) {
        this.visitorSet = visitorSet;
        this.requestProxy = requestProxy;
        this.pipelines = pipelines;
        this.clientRequest = clientRequest;
        this.configSnapshot = configSnapshot;
        this.serviceInstance = serviceInstance;
        this.localStore = localStore;
        this.context = context;
        this.scheduler = scheduler;
    }

    public static VisitorSet getVisitorSet(AdRequestLoader2 loader) {
        return loader.visitorSet;
    }

    /**
     * Returns a future of a SignalListener holding the parsed ServerResponse; a failure in any
     * stage fails this future.
     */
    public final ListenableFuture load(AdErrorEvent2 adRequest, JSONObject jSONObject, RequestContext requestContext) {
        this.visitorSet.record(adRequest);
        FlagController flagController = FlagControllerFactory.create(this.context, CuiName.CUI_NAME_ADREQUEST_BUILDURL);
        UrlBuilder urlBuilder = new UrlBuilder(adRequest.settings, this.localStore, flagController);
        TaskStage prepareStage = TaskStage.PREPARE_HTTP_REQUEST;
        // Wraps the parameters in an already-complete future so the first pipeline stage can start
        // from a future like the later stages do.
        ListenableFuture immediateFuture = FutureUtils.immediateFuture(new AdRequestParams(jSONObject, requestContext));
        ListenableFuture transform = FutureUtils.transform(this.pipelines.begin(prepareStage, immediateFuture).map(urlBuilder).buildFuture(), request -> {
            // Adds the content type and user agent headers and wraps the request for the service.
            HttpRequest httpRequest = (HttpRequest) request;
            // The Content-Type header is copied from the request's own contentType field, so it
            // matches the body that UrlBuilder produced.
            httpRequest.headers.put("Content-Type", httpRequest.contentType);
            UserAgentProvider userAgentProvider = SupplierCache.userAgentProvider();
            String version = adRequest.versionInfo.version;
            // The user agent is built from the context and the version in adRequest.versionInfo.
            String userAgent = userAgentProvider.getUserAgent(this.context, version);
            httpRequest.headers.put("User-Agent", userAgent);
            Bundle headers = new Bundle();
            // Every header is copied into a Bundle as a string; the casts require each key and
            // value in httpRequest.headers to be a String.
            for (Map.Entry entry : (Set<Map.Entry>) httpRequest.headers.entrySet()) {
                headers.putString((String) entry.getKey(), (String) entry.getValue());
            }
            // Besides the URL, method, headers, body and redirect flag, the parcel carries the
            // requestId and sessionId of adRequest.
            return new HttpRequestParcel(httpRequest.url, httpRequest.method, headers, httpRequest.body, httpRequest.followRedirects, adRequest.requestId, adRequest.sessionId);
        }, this.scheduler);
        PipelineBuilder proxyStage = this.pipelines.begin(TaskStage.PROXY, transform);
        RequestProxy proxy = this.requestProxy;
        // Checks the proxy before the lambda captures it, so a null proxy throws
        // NullPointerException here rather than later on the pipeline thread.
        Objects.requireNonNull(proxy);
        // The same future is stored in pendingRequest and also feeds the PRE_PROCESS stage below;
        // the cast requires buildFuture to return a PipelineFuture.
        PipelineFuture proxyFuture = (PipelineFuture) (this.pendingRequest = proxyStage.transform(request -> proxy.send((HttpRequestParcel) request)).buildFuture());
        // The remote normalize function takes JSON input and returns a stream; it is created per
        // call from the context, config snapshot and service instance.
        RemoteFunction normalizeFunction = SupplierCache.functionRegistry().create(this.context, this.configSnapshot, this.serviceInstance).function("google.afma.response.normalize", RequestAdapters.jsonInput, ResponseAdapters.streamOutput);
        // The normalized stream is read as characters and parsed together with adRequest; the
        // parsed response is wrapped in an immediate future.
        ListenableFuture transformAsync = FutureUtils.transformAsync(this.pipelines.begin(TaskStage.PRE_PROCESS, proxyFuture).map(new ResponsePreprocessor(jSONObject, requestContext)).transform(normalizeFunction).buildFuture(),
                stream -> FutureUtils.immediateFuture(new SignalListener(new ClientRequestHolder(this.clientRequest), ServerResponse.parse(new InputStreamReader((InputStream) stream), adRequest))), this.scheduler);
        // ResultSubscriber runs on the scheduler, and the caller gets the same future, not a
        // separate copy.
        FutureUtils.addCallbackSafe(transformAsync, new ResultSubscriber(this), this.scheduler);
        return transformAsync;
    }
}
