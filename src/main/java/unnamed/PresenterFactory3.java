/*
 * Factory2 that creates a DefaultBufferedSource through ViewModelModule3.provideViewModel. It
 * keeps the module plus seven providers. Each get call asks every provider once for a value and
 * passes the values in a fixed order to provideInstance. provideInstance forwards them to the
 * module, passes the result through Preconditions3.requireNonNull and casts it. Nothing is cached
 * here, so every get call repeats all seven lookups.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function2;

public final class PresenterFactory3 implements Factory2 {
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<Function2> callbackProvider;
    public final Provider<PresenterEvents> eventsProvider;
    public final Provider<PresenterResources> resourcesProvider;
    public final Provider<PresenterTracker> trackerProvider;
    public final ViewModelModule3 presenterModule;
    public final Provider<PresenterViewModel> viewModelProvider;
    public final Provider<PresenterScheduler> schedulerProvider;

    /**
     * Parameters arrive in the order activity, view model, tracker, events, resources, callback,
     * scheduler, and create must keep that order; because each Provider type argument is distinct,
     * a swapped pair fails to compile.
     */
    public PresenterFactory3(ViewModelModule3 viewModelModule3, Provider<FragmentActivity> provider, Provider<PresenterViewModel> provider2, Provider<PresenterTracker> provider3, Provider<PresenterEvents> provider4, Provider<PresenterResources> provider5, Provider<Function2> provider6, Provider<PresenterScheduler> provider7) {
        this.presenterModule = viewModelModule3;
        this.activityProvider = provider;
        this.viewModelProvider = provider2;
        this.trackerProvider = provider3;
        this.eventsProvider = provider4;
        this.resourcesProvider = provider5;
        this.callbackProvider = provider6;
        this.schedulerProvider = provider7;
    }

    @Override
    public DefaultBufferedSource get() {
        return provideInstance(this.presenterModule, this.activityProvider.get(), this.viewModelProvider.get(), this.trackerProvider.get(), this.eventsProvider.get(), this.resourcesProvider.get(), this.callbackProvider.get(), this.schedulerProvider.get());
    }

    public static PresenterFactory3 create(ViewModelModule3 viewModelModule3, Provider<FragmentActivity> provider, Provider<PresenterViewModel> provider2, Provider<PresenterTracker> provider3, Provider<PresenterEvents> provider4, Provider<PresenterResources> provider5, Provider<Function2> provider6, Provider<PresenterScheduler> provider7) {
        return new PresenterFactory3(viewModelModule3, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static DefaultBufferedSource provideInstance(ViewModelModule3 viewModelModule3, FragmentActivity fragmentActivity, PresenterViewModel viewModel, PresenterTracker tracker, PresenterEvents events, PresenterResources resources, Function2 function2, PresenterScheduler scheduler) {
        // The module is the receiver, and the other seven values go to provideViewModel in
        // parameter order; a result that is not a DefaultBufferedSource fails the cast with
        // ClassCastException.
        return (DefaultBufferedSource) Preconditions3.requireNonNull(viewModelModule3.provideViewModel(fragmentActivity, viewModel, tracker, events, resources, function2, scheduler));
    }
}
