/*
 * Builds ad content futures in stages, each started through taskBuilder under a TaskType label. A
 * load uses either preloaded data or a server transaction. Config flags choose how the server
 * request is built: by one mapper, or by a split path that prepares metadata, builds a URL and
 * then assembles the response. Cache-key lookup and cache-hit notification are separate stages.
 * renderResponse wraps a stage's future with error handling and an optional timeout. Callbacks run
 * on the shared executor, and setServerTransaction changes which path later loadFromServer calls
 * take.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Request pipeline with cache lookup, server transaction and rendering stages
public final class ContentRequestPipeline {
    public final PreloadFactory preloadFactory;

    public final ClientRequest requestParams;

    public final TaskBuilder taskBuilder;

    public final ResponseCache responseCache;

    public final ErrorHandler errorHandler;

    public final AnalyticsHandler errorReporter;

    public final ResponseSource cachedResponseSource;

    /**
     * Not final: when set, loadFromServer skips the request-building stages and completes with
     * this value.
     */
    public SignalListener serverTransaction;

    public final CacheKeyProvider cacheKeyProvider;

    public final AdSignalsFetcher urlBuilder;

    public final ResponseAssembler responseAssembler;

    public final ServerResponseMapper serverResponseMapper;

    public final RequestPreparer requestPreparer;

    public final Executor executor;

    public ContentRequestPipeline(PreloadFactory preloadFactory, ClientRequest requestParams, TaskBuilder taskBuilder, ResponseCache responseCache, ErrorHandler errorHandler, ResponseSource cachedResponseSource, SignalListener serverTransaction, AdSignalsFetcher urlBuilder, CacheKeyProvider cacheKeyProvider, Executor executor, ServerResponseMapper serverResponseMapper, AnalyticsHandler errorReporter, RequestPreparer requestPreparer, ResponseAssembler responseAssembler) {
        this.preloadFactory = preloadFactory;
        this.requestParams = requestParams;
        this.taskBuilder = taskBuilder;
        this.responseCache = responseCache;
        this.errorHandler = errorHandler;
        this.cachedResponseSource = cachedResponseSource;
        this.serverTransaction = serverTransaction;
        this.urlBuilder = urlBuilder;
        this.cacheKeyProvider = cacheKeyProvider;
        this.executor = executor;
        this.serverResponseMapper = serverResponseMapper;
        this.errorReporter = errorReporter;
        this.requestPreparer = requestPreparer;
        this.responseAssembler = responseAssembler;
    }

    /**
     * Static accessor for the same field that getCachedResponseSource reads, for callers that hold
     * only the pipeline reference.
     */
    public static ResponseSource cachedResponseSourceOf(ContentRequestPipeline pipeline) {
        return pipeline.cachedResponseSource;
    }

    /**
     * Converts a failure into a TrackingEvent through ErrorMapping, passing the analytics handler
     * along.
     */
    public final TrackingEvent mapError(Throwable th) {
        return ErrorMapping.map(th, this.errorReporter);
    }

    public final ResponseSource getCachedResponseSource() {
        return this.cachedResponseSource;
    }

    /**
     * Records the transaction in the response cache and returns the same object, so the method can
     * sit inside a transform chain.
     */
    public final SignalListener recordTransaction(SignalListener transaction) {
        this.responseCache.record(transaction);
        return transaction;
    }

    /**
     * Starts a GET_CACHE_KEY task on the provider's loaded request, then looks it up with the
     * given pool config. CacheKeyCallback observes the result on the executor, and the caller gets
     * the same future back.
     */
    public final ListenableFuture loadFromCacheKey(PoolConfig poolConfig) {
        CacheKeyProvider cacheKeyProvider = this.cacheKeyProvider;
        TaskFuture listenableFutureBuildFuture = taskBuilder.start(TaskType.GET_CACHE_KEY, cacheKeyProvider.load())
                .transform(request -> lookupWithPoolConfig(poolConfig, (AdRequest) request)).buildFuture();
        FutureUtils.addCallbackSafe(listenableFutureBuildFuture, new CacheKeyCallback(this), this.executor);
        return listenableFutureBuildFuture;
    }

    /**
     * Sets poolConfig on the caller's request object itself before the cached fetch, so the change
     * stays on that request afterwards.
     */
    public final ListenableFuture lookupWithPoolConfig(PoolConfig poolConfig, AdRequest request) {
        request.poolConfig = poolConfig;
        return urlBuilder.fetchCached(request);
    }

    /**
     * Wraps the ad-signals request in a NOTIFY_CACHE_HIT task and attaches AsyncResultCallback on
     * the executor.
     */
    public final ListenableFuture notifyCacheHit(AdRequest request) {
        AdSignalsFetcher urlBuilder = this.urlBuilder;
        TaskFuture listenableFutureBuildFuture = taskBuilder.start(TaskType.NOTIFY_CACHE_HIT, urlBuilder.requestAdSignals(request)).buildFuture();
        FutureUtils.addCallbackSafe(listenableFutureBuildFuture, new AsyncResultCallback(this), this.executor);
        return listenableFutureBuildFuture;
    }

    public final ListenableFuture renderResponse(ListenableFuture listenableFuture) {
        // RenderErrorHandler is attached as the failure handler before errorHandler transforms the
        // result.
        FutureChain futureChainTransform = taskBuilder.start(TaskType.RENDERER, listenableFuture).onFailure(new RenderErrorHandler(this)).transform(this.errorHandler);
        // The timeout is applied only while the disable flag is false, and its length comes from
        // RENDERER_TIMEOUT_SECONDS; a value of 10 limits the chain to ten seconds.
        if (!(Boolean) ConfigStore.getFlags().getValue(ConfigFlags.RENDERER_TIMEOUT_DISABLED)) {
            futureChainTransform = futureChainTransform.withTimeout(((Integer) ConfigStore.getFlags().getValue(ConfigFlags.RENDERER_TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS);
        }
        return futureChainTransform.buildFuture();
    }

    public final ListenableFuture loadPreloaded() {
        AdEventData adEventData = this.requestParams.adEventData;
        // The code falls back to a server load of the cache-key request only when both the preload
        // URL and the preload data are null; if either is present, the preload factory is used.
        if (adEventData.preloadUrl == null && adEventData.preloadData == null) {
            return loadFromServer(this.cacheKeyProvider.load());
        }
        return ComputationFactory.createFromFuture(this.preloadFactory.load(), TaskType.PRELOADED_LOADER, this.taskBuilder).buildFuture();
    }

    public final ListenableFuture loadFromServer(ListenableFuture listenableFuture) {
        SignalListener serverTransaction = this.serverTransaction;
        // A preset transaction short-circuits everything below, including the SupplierCache reset.
        if (serverTransaction != null) {
            return ComputationFactory.createFromFuture(FutureUtils.immediateFuture(serverTransaction), TaskType.SERVER_TRANSACTION, this.taskBuilder).buildFuture();
        }
        // The reset runs before either server path, so each server load starts after
        // SupplierCache.reset().
        SupplierCache.getInstance().reset();
        // The single-step mapper path runs when split URL building is off or the feature gate is
        // on; the split path below runs only with the flag on and the gate off.
        if (!(Boolean) ConfigStore.getFlags().getValue(ConfigFlags.SPLIT_URL_BUILD_ENABLED) || (Boolean) FeatureGate.INSTANCE.isEnabled()) {
            return this.taskBuilder.start(TaskType.SERVER_TRANSACTION, listenableFuture).transform(request -> serverResponseMapper.map((AdRequest) request)).buildFuture();
        }
        // Prepared metadata feeds the BUILD_URL stage, and the metadata future is also one of the
        // three joined below.
        ListenableFuture listenableFutureTransformAsync = FutureUtils.transformAsync(listenableFuture, request -> requestPreparer.prepare((AdRequest) request), this.executor);
        ListenableFuture listenableFutureBuildFuture = this.taskBuilder.start(TaskType.BUILD_URL, listenableFutureTransformAsync).transform(metadata -> urlBuilder.buildUrl((JSONObject) metadata)).buildFuture();
        TaskBuilder taskBuilder = this.taskBuilder;
        TaskType taskType = TaskType.SERVER_TRANSACTION;
        // The compute step reads the same three futures that were passed to allOf, combines them
        // through responseAssembler, and ResultTransform then shapes the outcome.
        return taskBuilder.allOf(taskType, listenableFuture, listenableFutureTransformAsync, listenableFutureBuildFuture).compute(() -> {
            AdRequest request = (AdRequest) listenableFuture.get();
            JSONObject jSONObject = (JSONObject) listenableFutureTransformAsync.get();
            AdResponse response = (AdResponse) listenableFutureBuildFuture.get();
            return responseAssembler.fetchAdResponse(request, jSONObject, response);
        }).transform(new ResultTransform()).buildFuture();
    }

    /**
     * Later loadFromServer calls return this transaction directly; setting null restores the
     * normal server path.
     */
    public final void setServerTransaction(SignalListener transaction) {
        this.serverTransaction = transaction;
    }
}
