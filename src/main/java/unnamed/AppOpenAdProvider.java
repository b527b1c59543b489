/*
 * Builds the request interceptor for the app-open format from three injected providers. Each get
 * call reads the context, callback holder and component cache, then checks global config flags and
 * settings to decide between a full loading pipeline and a plain RequestHandler. The pipeline
 * wires a response collector, a context-aware interceptor and a pool-backed interceptor around the
 * loader from the component cache.
 */
package unnamed;

import android.content.Context;

public final class AppOpenAdProvider implements KeySetProvider {
   public final Provider2 contextProvider;
   public final Provider2 adRequestInfoProvider;
   public final Provider2 adLoaderBuilderProvider;

   public AppOpenAdProvider(Provider2 contextProvider, Provider2 adRequestInfoProvider, Provider2 adLoaderBuilderProvider) {
      this.contextProvider = contextProvider;
      this.adRequestInfoProvider = adRequestInfoProvider;
      this.adLoaderBuilderProvider = adLoaderBuilderProvider;
   }

   @Override
   public final RequestInterceptor get() {
      Context context = (Context)this.contextProvider.get();
      CallbackHolder callbackHolder = (CallbackHolder)this.adRequestInfoProvider.get();
      ComponentCache componentCache = (ComponentCache)this.adLoaderBuilderProvider.get();
      Settings settings;
      // The alternate-settings flag only picks which settings object is consulted; either one may
      // be null.
      if ((Boolean) ConfigStore.getInstance().get(Flags2.APP_OPEN_ALTERNATE_SETTINGS)) {
         settings = SupplierCache.getInstance().getSettingsHolder().getPrimarySettings();
      } else {
         settings = SupplierCache.getInstance().getSettingsHolder().getFallbackSettings();
      }
      // A null settings object counts as disabled, so the requirement check below then fails
      // whenever it applies.
      boolean flag = settings != null && settings.isEnabled();
      // The pipeline is built only when the max-ads value is positive and either the requirement
      // flag is off or the settings are enabled; for example, a max of 0 always yields the plain
      // handler whatever the other flags say.
      if ((Integer) ConfigStore.getInstance().get(Flags2.APP_OPEN_MAX_ADS) > 0 && (!(Boolean) ConfigStore.getInstance().get(Flags2.APP_OPEN_REQUIRES_FLAG) || flag)) {
         AdResponseCollector collector = new AdResponseCollector();
         // The collector is wrapped in an adapter so that responses produced by the created
         // components land in it.
         AdLoaderComponents components = componentCache.create(AdFormat.AppOpen, context, callbackHolder, new ResponseHandlerAdapter(collector));
         RequestHandler requestHandler = new RequestHandler();
         ContextRequestInterceptor contextRequestInterceptor = new ContextRequestInterceptor(requestHandler);
         PoolManager poolManager = components.poolManager;
         CallbackRegistry callbackRegistry = Defaults2.DEFAULT;
         // The same default callback registry goes to both the pooled interceptor and the outer
         // interceptor, and the request id comes from the pool manager's config.
         return new AppOpenRequestInterceptor(contextRequestInterceptor, new PooledRequestInterceptor(poolManager, callbackRegistry), components.loader, components.poolManager.getConfig().requestId, callbackRegistry);
      } else {
         // The fallback is a bare handler with none of the pooled loading wiring.
         return new RequestHandler();
      }
   }
}
