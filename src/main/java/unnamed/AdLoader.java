/*
 * Loads an ad's HTML into a newly created web view and returns a future for the load result.
 * canCollectSignals accepts a callback only if it has an HTML source with a URL. collectSignals
 * depends on that check, because it reads adCallback.htmlSource.url without testing for null.
 * Setup runs on the executor: the web view is built, configured and shown off screen, a renderer
 * is wired to it, and the URL load is started and mapped through AdLoadResultFunction. The
 * off-screen helper is dismissed once the returned future completes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdLoader implements SignalCollector {
    public final AbstractSegmentSource adBuilderFactory;
    public final Context context;
    public final ClientRequest requestParams;
    public final Executor executor;
    public final AdEventLogger eventLogger;
    public final WebViewFactory webViewFactory;
    public final AdEventListener listener;
    /**
     * Read once from ConfigStore in the constructor, so later changes to the flag do not affect
     * this loader.
     */
    public final boolean useBackgroundLoading;
    public final LoadTimeoutPolicy timeoutPolicy;

    public AdLoader(Context context, AdEventLogger eventLogger, ClientRequest clientRequest, Executor executor, AbstractSegmentSource abstractSegmentSource, WebViewFactory webViewFactory, AdEventListener listener, LoadTimeoutPolicy timeoutPolicy) {
        this.context = context;
        this.requestParams = clientRequest;
        this.adBuilderFactory = abstractSegmentSource;
        this.executor = executor;
        this.eventLogger = eventLogger;
        this.webViewFactory = webViewFactory;
        this.listener = listener;
        ConfigFlag backgroundLoadingFlag = Flags2.USE_BACKGROUND_LOADING;
        this.useBackgroundLoading = (Boolean) ConfigStore.getInstance().get(backgroundLoadingFlag);
        this.timeoutPolicy = timeoutPolicy;
    }

    @Override
    public final boolean canCollectSignals(SignalListener signalListener, AdCallback adCallback) {
        AdHtmlSource htmlSource = adCallback.htmlSource;
        // False when either the HTML source or its URL is null.
        return (htmlSource == null || htmlSource.url == null) ? false : true;
    }

    @Override
    public final ListenableFuture collectSignals(SignalListener signalListener, AdCallback adCallback) {
        OffscreenPopupHelper offscreenPopupHelper = new OffscreenPopupHelper();
        // Chaining off an already completed future moves all view setup off the calling thread and
        // onto the executor.
        ListenableFuture future = FutureUtils.transformAsync(FutureUtils.immediateFuture(null), obj -> {
            Identity2 identity = signalListener.message.identity;
            ViewHolder2 webView = this.webViewFactory.createWebView(this.requestParams.adSize, adCallback, identity);
            webView.configure(adCallback.renderSettings);
            offscreenPopupHelper.showOffscreen(this.context, (View) webView);
            CallbackSink callbackSink = new CallbackSink();
            AdEventListener noListener = null;
            AdRequestContext dynamicNodeFactory = new AdRequestContext(signalListener, adCallback, null);
            Context context = this.context;
            WebViewFactory webViewUtilities = this.webViewFactory;
            AdEventListener eventListener = this.listener;
            ClientRequest clientRequest = this.requestParams;
            boolean z = this.useBackgroundLoading;
            AdEventLogger logger = this.eventLogger;
            LoadTimeoutPolicy policy = this.timeoutPolicy;
            AdRenderConfig renderConfig = new AdRenderConfig(context, webViewUtilities, clientRequest, logger, adCallback, callbackSink, webView, eventListener, z, policy);
            ComponentWrapper componentWrapper = new ComponentWrapper(renderConfig, webView);
            AdRenderer renderer = this.adBuilderFactory.createRenderer(dynamicNodeFactory, componentWrapper);
            // The sink exists before the renderer because the render config that builds the
            // renderer needs it, so it is pointed at the renderer only now.
            callbackSink.setTarget(renderer);
            WebViewBinder.bind(webView, renderer.getWebViewClient());
            renderer.getEventEmitter().addListener(new AdLoadedListener(webView), DirectExecutors.DIRECT);
            // The listener is passed to the tracker only when background loading is on; otherwise
            // it gets null.
            renderer.getVisibilityTracker().attach(webView, true, this.useBackgroundLoading ? this.listener : noListener);
            String str = adCallback.htmlSource.url;
            // The parameters built from the callback are appended only when the flag is set and
            // the renderer's consent state reports enabled; otherwise the URL is used unchanged.
            if (((Boolean) ConfigStore.getInstance().get(Flags2.APPEND_URL_PARAMS)).booleanValue() && renderer.getConsentState().isEnabled(true)) {
                str = UrlParams.append(str, UrlParams.build(adCallback));
            }
            renderer.getVisibilityTracker();
            return FutureUtils.transform(AdViewController.loadUrlFuture(webView, adCallback.htmlSource.data, str), new AdLoadResultFunction(this, webView, adCallback, renderer), this.executor);
        }, this.executor);
        // Future listeners run on success, failure and cancellation, so the off-screen popup is
        // dismissed in each case.
        future.addListener(offscreenPopupHelper::dismiss, this.executor);
        return future;
    }
}
