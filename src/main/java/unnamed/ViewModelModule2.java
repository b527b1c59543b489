/*
 * Providers for the onboarding screen's parts. provideViewModel takes the OnboardingViewModel from
 * a ViewModelProvider scoped to the activity. Its factory builds a new instance from the three
 * Providers, the analytics logger, the initial state and a crash-reporting callback.
 * ViewModelProvider reuses an instance already stored for the activity, so the Providers are only
 * called when no instance exists yet.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelModule2 {
   public final OnboardingViewState provideConfig() {
      return new OnboardingViewState(null, false, 3, null);
   }

   public final OnboardingNavigationHandler provideStore(SharedPreferences preferences, AuthClient authClient, CardEventStream experienceListener, ActivityPresenter activityTracker) {
      return new OnboardingNavigationHandler(preferences, authClient, experienceListener, activityTracker);
   }

   public final OnboardingRouter provideCache() {
      return new OnboardingRouter();
   }

   public final OnboardingViewModel provideViewModel(final FragmentActivity activity, final Provider store, final Provider cache, final Provider navigator, final Function2 crashMonitor, final AnalyticsLogger2 analyticsListener, final OnboardingViewState initialState) {
      Function0 factoryFunction = new Function0<OnboardingViewModel>() {
         public final OnboardingViewModel invoke() {
            return ViewModelModule2.createViewModel(store, cache, navigator, analyticsListener, initialState, crashMonitor);
         }
      };
      ViewModelProvider.Factory factory = (new ViewModelFactoryBuilder()).addInitializer(OnboardingViewModel.class, factoryFunction).build();
      return (OnboardingViewModel) (new ViewModelProvider(activity, factory)).get(OnboardingViewModel.class);
   }

   public final ResultType provideNavigator() {
      return new ResultType();
   }

   public static OnboardingViewModel createViewModel(Provider store, Provider cache, Provider navigator, AnalyticsLogger2 analyticsListener, OnboardingViewState initialState, Function2 crashMonitor) {
      // store must supply an OnboardingNavigationHandler, cache a ResultType and navigator an
      // OnboardingRouter; otherwise these casts throw ClassCastException.
      OnboardingNavigationHandler navigationHandler = (OnboardingNavigationHandler) store.get();
      ResultType resultType = (ResultType) cache.get();
      OnboardingRouter router = (OnboardingRouter) navigator.get();
      // Errors raised by the view model go to onError, which hands them to crashMonitor.
      return new OnboardingViewModel(navigationHandler, resultType, router, error -> onError(crashMonitor, (Throwable) error), analyticsListener, initialState);
   }

   public static Unit onError(Function2 crashMonitor, Throwable error) {
      return reportCrash(crashMonitor, error);
   }

   public static final Unit reportCrash(Function2 crashMonitor, Throwable error) {
      // crashMonitor receives the view model's class name first and the error second; Unit is
      // returned to match the Kotlin function type.
      crashMonitor.invoke(OnboardingViewModel.class.getName(), error);
      return Unit.INSTANCE;
   }
}
