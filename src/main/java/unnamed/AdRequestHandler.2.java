/*
 * Connects an interstitial-style adapter to the rendering pipeline. startLoad builds a request
 * context, a presenter holder and rendering options, and asks the scheduler for a handler. It then
 * subscribes the adapter to the handler's events on the given executor and gives the renderer to
 * the holder's listener before returning the handler's result. handleRequest instead shows the ad
 * directly through the adapter, using the client request's ad unit id and the callback's config
 * text.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestHandler implements InterstitialRenderer {
   public final Context context;
   public final AbstractTransformer scheduler;
   public final Executor executor;

   public AdRequestHandler(Context context, AbstractTransformer scheduler, Executor executor) {
      this.context = context;
      this.scheduler = scheduler;
      this.executor = executor;
   }

   /**
    * holder.adapter must be a ConfigTarget and holder.listener an AdEventCallback, otherwise the
    * casts throw ClassCastException.
    */
   @Override
   public final void handleRequest(SignalListener signals, AdCallback callback, ConfigHolder3 holder) throws AdShowException {
      ConfigTarget target = (ConfigTarget)holder.adapter;
      ClientRequest request = signals.requestInfo.clientRequest;
      // adConfig is converted to text with toString before it is handed to the adapter.
      String config = callback.adConfig.toString();
      target.show(this.context, request.adUnitId, config, (AdEventCallback)holder.listener);
   }

   @Override
   public final Object startLoad(SignalListener signals, AdCallback callback, ConfigHolder3 holder) {
      AdRequestContext requestContext = new AdRequestContext(signals, callback, holder.key);
      ViewPresenterHolder presenterHolder = new ViewPresenterHolder(new ConfigurationApplier(holder), null);
      RenderingOptions options = new RenderingOptions(callback.renderingConfig);
      InterstitialHandler handler = this.scheduler.createHandler(requestContext, presenterHolder, options);
      // The subscription is made before onRendererReady, so the bridge is in place by the time the
      // listener holds the renderer. Bridge callbacks run on the injected executor.
      handler.getEventSource().subscribe(new AdapterEventBridge((ConfigTarget)holder.adapter), this.executor);
      ((InterstitialAdapterCallback)holder.listener).onRendererReady(handler.getRenderer());
      return handler.getResult();
   }
}
