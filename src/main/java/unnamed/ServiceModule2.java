package unnamed;

import android.app.Application;

public final class ServiceModule2 {

   public final Courier provideLazyProvider(Courier variantsChangeObservable, MediaSourceInfo source) {
      // source.session() is read only when LazyValue invokes the supplier, not while the provider
      // is being built.
      return new LazyValue(variantsChangeObservable, () -> {
         return resolveFirst(source);
      });
   }

   public final Courier provideLazySource(Dependency2 observable, MediaSourceInfo source) {
      // Unlike the provider above, this one takes its courier from the Dependency2 and reads
      // sourceProvider instead of session.
      return new LazyValue(observable.courier(), () -> {
         return resolveSecond(source);
      });
   }

   public final ContentIntentProvider provideTracker(Application application) {
      return new DefaultContentIntentProvider(application);
   }

   public final MediaSourceInfo buildComponent(AppComponent3 component, MediaSourceInfo.PlaybackRequestBuilder playbackRequestBuilder, Dependency2 apiConfigProvider, DefaultFeatureContext.Builder analyticsParamsBuilder) {
      // The params are attached before build(), so the built instance carries the courier, device
      // profile and HTTP client from the start.
      return playbackRequestBuilder.setParams(new PlaybackParams(apiConfigProvider.courier(), component.deviceProfile(), component.httpClient(), null, analyticsParamsBuilder, 8, null)).build();
   }

   public final MediaPlayerFactory provideStore(MediaSourceInfo component) {
      return component.playerFactory();
   }

   public final MediaRepository2 provideSettings(AppComponent3 component) {
      return component.mediaRepository();
   }

   public final LifecycleCallback provideConnector(MediaSourceInfo component, Courier imageLoaderSource) {
      return new ScopedAction(component.lifecycleOwner(), component.dispatcher(), imageLoaderSource, component.session());
   }

   public final DefaultFeatureContext.Builder createAudioBuilder() {
      // Every builder created here starts with the page name "audio".
      return new DefaultFeatureContext.Builder().setPageName("audio");
   }

   public static Object resolveFirst(MediaSourceInfo source) {
      return source.session().get();
   }

   public static Object resolveSecond(MediaSourceInfo source) {
      return source.sourceProvider().get();
   }
}
