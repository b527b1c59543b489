/*
 * Requests ad signals as futures, trying a primary fetcher backed by signalsProvider and then a
 * fallback fetcher backed by the AdSignalsService from adServiceProvider. Both request methods
 * build these two fetchers and a response processor, then pass them to requestWithFallback. That
 * method runs the primary fetch, ExecutionErrorHandler, ResponseValidator and the processor in
 * that order, and retries through the fallback on a SignalsRequestException. getAdDictionary
 * instead runs the client function AFMA_getAdDictionary on a JSON object.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class AdSignalsFetcher {
  /**
   * Every transform and catch below runs on this registry; executorService, despite its name, is a
   * ConfigSnapshot used only to create the dictionary client.
   */
  public final CallbackRegistry executor;
  public final ServiceProvider adServiceProvider;
  public final ConfigSnapshot executorService;
  public final ServiceInstance settingsProvider;
  public final Context context;
  public final ContextHolder signalsProvider;

  public AdSignalsFetcher(CallbackRegistry listeningExecutorService,
      ContextHolder signalsProvider,
      ServiceProvider adServiceProvider,
      ServiceInstance settings,
      Context context, ConfigSnapshot executorService) {
    this.executor = listeningExecutorService;
    this.signalsProvider = signalsProvider;
    this.adServiceProvider = adServiceProvider;
    this.settingsProvider = settings;
    this.context = context;
    this.executorService = executorService;
  }

  public final ListenableFuture requestSignals(AdErrorEvent2 request) {
    SignalsResponseProcessor fallbackContext = new SignalsResponseProcessor(request);
    SignalsFetcher signalsExecutor = this.signalsProvider::fetchSignals;
    SignalsFetcher inlineExecutor = request2 -> {
      AdSignalsService service = (AdSignalsService) this.adServiceProvider.get();
      // Binder.getCallingUid() is read when this fallback runs inside the catch callback on the
      // executor, not when requestSignals is called.
      return service.getSignals(request2, Binder.getCallingUid());
    };
    return requestWithFallback(request, signalsExecutor, inlineExecutor, fallbackContext);
  }

  /**
   * A new client and function are created on every call, and the input is wrapped in a completed
   * future so the function runs on executor.
   */
  public final ListenableFuture getAdDictionary(JSONObject aDataObject) {
    AsyncTransformer future =
        SupplierCache.getInstance().createClient(context, executorService, settingsProvider)
            .createFunction("AFMA_getAdDictionary", JsonSerializers.DEFAULT, AdDictionaryResponse::new);

    ListenableFuture adDictionaryFuture =
        FutureUtils.transformAsync(ListenableWrapper.wrap(FutureUtils.immediateFuture(aDataObject)),
            future, executor);
    return adDictionaryFuture;
  }

  public final ListenableFuture requestAdSignals(AdErrorEvent2 request) {
    PlainResponseProcessor fallbackContext = new PlainResponseProcessor();
    // These fetchers pass only requestKey, while requestSignals passes the whole request.
    SignalsFetcher signalsExecutor = request3 -> signalsProvider.fetchSignalsByKey(request3.requestKey);
    SignalsFetcher adServiceExecutor = request2 -> {
      AdSignalsService service = (AdSignalsService) this.adServiceProvider.get();
      return service.getSignalsByKey(request2.requestKey);
    };
    return requestWithFallback(request, signalsExecutor, adServiceExecutor, fallbackContext);
  }

  public final ListenableFuture requestWithFallback(
      AdErrorEvent2 request2,
      SignalsFetcher primaryFetcher,
      SignalsFetcher fallbackFetcher,
      FutureProcessor iFuturePipeline) {
    ListenableFuture adRequestFuture;

    String adUnitId = request2.adUnitId;
    SupplierCache.ensureInitialized();
    // When ScreenMonitor.isEmpty reports the id empty, the failed future skips the validator and
    // processor, is caught at the end as a SignalsRequestException, and the request goes straight
    // to the fallback fetcher.
    if (!ScreenMonitor.isEmpty(adUnitId)) {
      ListenableFuture primaryFetch = primaryFetcher.fetch(request2);
      adRequestFuture = FutureUtils.catchingTypedAsync(primaryFetch, ExecutionException.class,
          new ExecutionErrorHandler(), executor);
    } else {
      adRequestFuture = FutureUtils.immediateFailedFuture(
          new SignalsRequestException(1));
    }
    final ListenableFuture preprocessedFuture =
        FutureUtils.transformAsync(ListenableWrapper.wrap(adRequestFuture), new ResponseValidator(), executor);
    final FutureProcessor futurePipeline = iFuturePipeline;
    // The same futurePipeline handles the fallback result, but that result skips
    // ExecutionErrorHandler and ResponseValidator, and the fallback's own failures are returned
    // uncaught.
    ListenableFuture primaryRequestFuture =
        FutureUtils.transformAsync(preprocessedFuture, futurePipeline, executor);

    // On a request failure the original request is retried through the fallback fetcher.
    ListenableFuture fallbackRequestFuture =
        FutureUtils.catchingTypedAsync(primaryRequestFuture, SignalsRequestException.class,
            error -> FutureUtils.transformAsync(fallbackFetcher.fetch(request2), futurePipeline, executor),
            executor);

    return fallbackRequestFuture;
  }
}
