/*
 * Wires the age gating feature: it builds the view model from the activity and dependencies and
 * wraps it as composable content. It also exposes the view model's state as a stream that first
 * creates the age gate source from the store owner, retrying with backoff on failure. The stream
 * then switches to that source's observable.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

public final class AgeGatingInjectorModule {
    public static ObservableSource toObservableSource(AgeGateSource ageGateSource) {
        return ageGateSource.getObservable();
    }

    public final StateContentView ageGatingFeatureComposable(AgeGatingViewModel viewModel) {
        return new AgeGatingComposable(viewModel);
    }

    public final Observable ageGatingStateStream(AgeGatingViewModel viewModel) {
        // fromCallable defers creating the source until subscription, so a failure surfaces as an
        // error that retryWhen can retry.
        Observable observable = Observable.fromCallable(() -> createAgeGateSource(viewModel)).retryWhen(new RetryWithBackoff(100L, 0, 2, null));
        Function1 function = value -> toObservableSource((AgeGateSource) value);
        return observable.switchMap(value -> (ObservableSource) function.invoke(value));
    }

    public final AgeGatingViewModel createAgeGatingController(ComponentActivity activity, FeedDependencies dependencies, Dependency2 dependency, ViewConfigurationProvider viewConfigurationProvider) {
        // The store owner is bound to the activity under a fixed key.
        return new AgeGatingViewModel(activity, ViewModelStoreBinder.bind(activity, "bootstrap:AgeGating:viewModelStoreOwner"), activity, dependencies.getAppConfig(), dependencies.getSessionStore(), new ViewConfigurationAdapter(viewConfigurationProvider), dependency.getPreferences(), dependency.getViewObserver());
    }

    public static AgeGateSource createAgeGateSource(AgeGatingViewModel ageGatingViewModel) {
        return MviViewModelKt.viewModelOf(ageGatingViewModel.getViewModelStoreOwner());
    }
}
