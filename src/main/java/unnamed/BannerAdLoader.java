/*
 * Loads and then presents banner ads through a mediation adapter, with an interscroller variant
 * gated by a config flag. Method a picks the ad size and asks the adapter held in configHolder3 to
 * load. Method b, called after that load, takes the adapter's view, optionally wraps it, and
 * builds an AppComponent that owns the view and sends events back to the adapter. Both methods
 * test the same flag and the callback's isInterscroller, so they take matching branches as long as
 * the flag does not change between the calls.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class BannerAdLoader implements InterstitialRenderer {

    public final Context context;

    public final BannerComponentFactory componentFactory;

    /**
     * Executor on which the AdapterEventListener receives events from the component's emitter.
     */
    public final Executor executor;

    public BannerAdLoader(Context context, BannerComponentFactory componentFactory, Executor executor) {
        this.context = context;
        this.componentFactory = componentFactory;
        this.executor = executor;
    }

    @Override
    public final void a(SignalListener signalListener, AdCallback adCallback, ConfigHolder3 configHolder3) throws AdShowException {
        AdSizeParcel adSize;
        AdSizeParcel requestedSize = signalListener.requestHolder.clientRequest.adSize;
        // Size precedence: an explicit custom size from the client request comes first, then the
        // interscroller size when enabled, else a size resolved from adCallback.adSizes.
        if (requestedSize.useCustomSize) {
            adSize = new AdSizeParcel(this.context, AdSizes.customSize(requestedSize.width, requestedSize.height));
        } else if (((Boolean) ConfigRegistry.getInstance().get(Flags2.INTERSCROLLER_ENABLED)).booleanValue() && adCallback.isInterscroller) {
            adSize = new AdSizeParcel(this.context, AdSizes.interscrollerSize(requestedSize.width, requestedSize.height));
        } else {
            adSize = AdSizeResolver.resolve(this.context, adCallback.adSizes);
        }
        // Interscroller ads use a separate adapter load call and return early, so the banner load
        // below is skipped.
        if (((Boolean) ConfigRegistry.getInstance().get(Flags2.INTERSCROLLER_ENABLED)).booleanValue() && adCallback.isInterscroller) {
            Object adapter = configHolder3.adapter;
            Context context = this.context;
            ((ConfigTarget) adapter).loadInterscrollerAd(context, adSize, signalListener.requestHolder.clientRequest.adRequest, adCallback.adJson.toString(), SourceInfoFormatter.format(adCallback.sourceInfo), (MediationListener) configHolder3.listener);
            return;
        }
        Object adapter2 = configHolder3.adapter;
        Context context2 = this.context;
        ((ConfigTarget) adapter2).loadBannerAd(context2, adSize, signalListener.requestHolder.clientRequest.adRequest, adCallback.adJson.toString(), SourceInfoFormatter.format(adCallback.sourceInfo), (MediationListener) configHolder3.listener);
    }

    @Override
    public final Object b(SignalListener signalListener, AdCallback adCallback, ConfigHolder3 configHolder3) throws AdShowException {
        View view;
        // An adapter that loaded an interscroller ad must expose it; a missing ad or view raises
        // AdShowException, while a RemoteException is reported and yields null.
        if (((Boolean) ConfigRegistry.getInstance().get(Flags2.INTERSCROLLER_ENABLED)).booleanValue() && adCallback.isInterscroller) {
            InterscrollerAd interscrollerAd = ((ConfigTarget) configHolder3.adapter).getInterscrollerAd();
            if (interscrollerAd == null) {
                Logger9.error("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                throw new AdShowException(new Exception("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad."));
            }
            boolean shouldWrap;
            try {
                view = (View) ImageLoader3.unwrap(interscrollerAd.getViewWrapper());
                shouldWrap = interscrollerAd.shouldWrapView();
            } catch (RemoteException e) {
                ErrorReporter.report(e);
                return null;
            }
            if (view == null) {
                throw new AdShowException(new Exception("BannerAdapterWrapper interscrollerView should not be null"));
            }
            // When the ad asks to be wrapped, the wrapper view is built on the background executor
            // and this thread blocks on the future; interruption or failure is reported and yields
            // null.
            if (shouldWrap) {
                View unwrappedView = view;
                // Wrap the interscroller view on the background executor and wait for the result
                Future future = FutureUtils.transformAsync(FutureUtils.immediateFuture(null), input -> FutureUtils.immediateFuture(InterscrollerViewFactory.create(this.context, unwrappedView, adCallback)), Defaults2.BACKGROUND);
                try {
                    view = (View) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    ErrorReporter.report(e);
                    return null;
                }
            }
        } else {
            view = ((ConfigTarget) configHolder3.adapter).getView();
        }
        BannerComponentFactory componentFactory = this.componentFactory;
        AdConfigurationKey configurationKey = new AdConfigurationKey(signalListener, adCallback, configHolder3.adapterName);
        Object adapter = configHolder3.adapter;
        // The component receives the loaded view, a supplier of the adapter's banner view, and the
        // first entry of adCallback.adSizes as its size spec.
        AppComponent appComponent = componentFactory.create(configurationKey, new BannerViewModule(view, null, ((ConfigTarget) adapter)::getBannerView, (AdSizeSpec) adCallback.adSizes.get(0)));
        appComponent.getSessionState().setView(view);
        EventEmitter eventEmitter = appComponent.getEventEmitter();
        // Adapter events are delivered on this loader's executor, and the listener then gets the
        // component's adapter info before the player config is returned.
        eventEmitter.addListener(new AdapterEventListener((ConfigTarget) configHolder3.adapter), this.executor);
        ((BannerAdListener) configHolder3.listener).setAdapterInfo(appComponent.getAdapterInfo());
        return appComponent.getPlayerConfig();
    }
}
