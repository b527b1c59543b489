/*
 * Renders and loads interstitial ads through a mediation adapter held in a ConfigHolder3. loadAd
 * forwards the ad unit, the server parameters and the JSON-encoded extras to the adapter. renderAd
 * builds a request record and a presenter whose show action picks one of the adapter's two show
 * methods by version. It creates a view model from both, wires adapter events and the adapter
 * listener to it, and returns the view model's result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialAdRenderer implements InterstitialRenderer {

    public final Context context;
    public final SdkInfo sdkInfo;
    public final RenderFactory renderFactory;
    public final Executor executor;


    public InterstitialAdRenderer(Context context, SdkInfo sdkInfo, RenderFactory renderFactory, Executor executor) {
        this.context = context;
        this.sdkInfo = sdkInfo;
        this.renderFactory = renderFactory;
        this.executor = executor;
    }

    @Override
    public final Object renderAd(SignalListener signal, AdCallback request, ConfigHolder3 adapterBridge) {
        AdRenderRequest requestInfo =
            new AdRenderRequest(
                signal,
                request,
                adapterBridge.info);

        ViewPresenterHolder presenterHolder =
            new ViewPresenterHolder((immersive, context, parameters) -> {
                Throwable cause;
                try {
                    ((ConfigTarget) adapterBridge.adapter).setImmersive(immersive);
                    int n = this.sdkInfo.version;
                    Flag flag = Flags2.INTERSTITIAL_VERSION_THRESHOLD;
                    int n2 = (Integer) ConfigStore.getInstance().get(flag);

                    ConfigTarget adapterApi = (ConfigTarget) adapterBridge.adapter;
                    // For example, with a threshold of 5, SDK version 4 calls show() without a
                    // context, and version 5 calls show(context).
                    if (n < n2) {
                        adapterApi.show();
                    } else {
                        adapterApi.show(context);
                    }
                } catch (AdShowException ex) {
                    cause = ex;
                    Logger9.logMessage("Cannot show interstitial.");
                    // The AdShowException is rethrown as an AdShowFailure that carries the
                    // exception's cause rather than the exception itself.
                    throw new AdShowFailure(cause.getCause());
                }
            }, null);
        ContentViewModel viewModel = renderFactory.create(requestInfo, presenterHolder);
        // Adapter events are delivered on the injected executor.
        viewModel.getEventSource().addListener(new AdapterEventForwarder((ConfigTarget)adapterBridge.adapter), this.executor);
        ((MediationCallback) adapterBridge.callback).setAdapterListener(viewModel.getAdapterListener());
        return viewModel.getResult();
    }

    @Override
    public final void loadAd(SignalListener signal, AdCallback request, ConfigHolder3 adapterBridge) throws AdShowException {
        ((ConfigTarget) adapterBridge.adapter).loadInterstitial(this.context, signal.response.target.adUnitId, request.serverParameters.toString(), JsonUtils.toJson(request.extras), (AdEventCallback) adapterBridge.callback);
    }
}
