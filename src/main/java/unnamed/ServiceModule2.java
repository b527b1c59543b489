/*
 * Provides media playback and onboarding objects for dependency injection. The two lazy providers
 * wrap a source in LazyValue with a supplier that reads the session or the source provider from
 * MediaSourceInfo only when invoked. The onboarding methods build OnboardingViewModel through an
 * androidx ViewModelProvider scoped to the activity, so the factory lambda runs only when no model
 * is stored yet. Many parameters are null-checked by calling getClass(), which throws
 * NullPointerException on a null reference.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceModule2 {

   /**
    * The supplier reads source.session() only when LazyValue invokes it, not when this provider
    * method runs.
    */
   public final Courier provideLazyProvider(Courier variantsChangeObservable, MediaSourceInfo source) {
      return new LazyValue(variantsChangeObservable, () -> {
         return resolveFirst(source);
      });
   }

   /**
    * Uses the courier from the dependency as the change source. The supplier reads
    * source.sourceProvider() only on invocation.
    */
   public final Courier provideLazySource(Dependency2 observable, MediaSourceInfo source) {
      return new LazyValue(observable.courier(), () -> {
         return resolveSecond(source);
      });
   }

   public final ContentIntentProvider provideTracker(Application application) {
      return new DefaultContentIntentProvider(application);
   }

   public final MediaSourceInfo buildComponent(AppComponent3 component, MediaSourceInfo.PlaybackRequestBuilder playbackRequestBuilder, Dependency2 apiConfigProvider, DefaultFeatureContext.Builder analyticsParamsBuilder) {
      // Gives the playback request builder the courier from apiConfigProvider, the device profile
      // and HTTP client from the component, and the analytics params builder.
      return playbackRequestBuilder.setParams(new PlaybackParams(apiConfigProvider.courier(), component.deviceProfile(), component.httpClient(), null, analyticsParamsBuilder, 8, null)).build();
   }

   public final MediaPlayerFactory provideStore(MediaSourceInfo component) {
      return component.playerFactory();
   }

   public final MediaRepository2 provideSettings(AppComponent3 component) {
      return component.mediaRepository();
   }

   public final LifecycleCallback provideConnector(MediaSourceInfo component, Courier imageLoaderSource) {
      // Ties the image loader source to the component's lifecycle owner, dispatcher and session.
      return new ScopedAction(component.lifecycleOwner(), component.dispatcher(), imageLoaderSource, component.session());
   }

   public final DefaultFeatureContext.Builder createAudioBuilder() {
      return new DefaultFeatureContext.Builder().setPageName("audio");
   }

   public static Object resolveFirst(MediaSourceInfo source) {
      return source.session().get();
   }

   public static Object resolveSecond(MediaSourceInfo source) {
      return source.sourceProvider().get();
   }

    public final OnboardingViewModel provideViewModel(FragmentActivity fragmentActivity, final Provider storeProvider, final Provider trackerProvider, final Provider eventTransformerProvider, final Function2 reportError, final AnalyticsLogger2 analyticsLogger2, final OnboardingOptions options) {
        // Each getClass() call throws NullPointerException if its argument is null, so bad wiring
        // fails here rather than later inside the view model.
        fragmentActivity.getClass();
        storeProvider.getClass();
        trackerProvider.getClass();
        eventTransformerProvider.getClass();
        reportError.getClass();
        analyticsLogger2.getClass();
        options.getClass();
        // The lambda captures the providers, so they are resolved only when a new view model is
        // actually created.
        Function0 function0 = () -> createViewModel(storeProvider, trackerProvider, eventTransformerProvider, analyticsLogger2, options, reportError);
        ViewModelProvider.Factory factoryB = new ViewModelFactoryBuilder().add(OnboardingViewModel.class, function0).build();
        // ViewModelProvider keeps the model in the activity's ViewModelStore, so later calls for
        // the same activity return the stored instance and do not run the lambda again.
        return (OnboardingViewModel) new ViewModelProvider(fragmentActivity, factoryB).get(OnboardingViewModel.class);
    }

    /**
     * Resolves the navigation, tracker and event transformer providers in that order. It
     * null-checks each value before casting it.
     */
    public static OnboardingViewModel createViewModel(Provider storeProvider, Provider trackerProvider, Provider eventTransformerProvider, AnalyticsLogger2 analyticsLogger, OnboardingOptions options, final Function2 reportError) {
        Object obj = storeProvider.get();
        obj.getClass();
        OnboardingNavigation navigation = (OnboardingNavigation) obj;
        Object obj2 = trackerProvider.get();
        obj2.getClass();
        OnboardingTracker tracker = (OnboardingTracker) obj2;
        Object obj3 = eventTransformerProvider.get();
        obj3.getClass();
        // Errors raised by the view model are forwarded to reportError through
        // reportViewModelError.
        return new OnboardingViewModel(navigation, tracker, (EventTransformer) obj3, throwable -> reportViewModelError(reportError, (Throwable) throwable), analyticsLogger, options);
    }

    /**
     * Reports the error with the OnboardingViewModel class name as the first argument and the
     * throwable as the second. A null throwable fails at getClass() before reportError is called.
     */
    public static final Unit reportViewModelError(Function2 function2, Throwable th) {
        th.getClass();
        String name = OnboardingViewModel.class.getName();
        function2.invoke(name, th);
        return Unit.INSTANCE;
    }

    public final OnboardingOptions provideOptions() {
        return new OnboardingOptions(false);
    }

    /**
     * All three collaborators are null-checked before the navigation object is built.
     */
    public final OnboardingNavigation provideSessionStore(SharedPreferences sharedPreferences, AuthClient apiKeyProvider, ISessionManager sessionManager) {
        sharedPreferences.getClass();
        apiKeyProvider.getClass();
        sessionManager.getClass();
        return new OnboardingNavigation(sharedPreferences, apiKeyProvider, sessionManager);
    }

    public final EventTransformer provideEventTransformer() {
        return new EventTransformer();
    }

    public final OnboardingTracker provideTracker() {
        return new OnboardingTracker();
    }
}
