package unnamed;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;

import dagger.android.AndroidInjector;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The bootstrap screen's members injector: binds its MVI cycle over BootstrapView (the static
 * splash) before onCreate creates the content. The splash starts the startup work through
 * BootstrapPresenter; its last step, the onboarding exit, emits the exit event on which the
 * presenter opens the home screen once the splash is released.
 */
public final class BootstrapActivityInjector implements AndroidInjector<BootstrapActivity> {
    public static final String TAG = "BootstrapActivity";

    public final Dependency2 dependencies;
    public final ExperimentsProvider experiments;
    public final AnalyticsLogger2 breadCrumber;

    public BootstrapActivityInjector(Dependency2 dependencies, ExperimentsProvider experiments, AnalyticsLogger2 breadCrumber) {
        this.dependencies = dependencies;
        this.experiments = experiments;
        this.breadCrumber = breadCrumber;
    }

    @Override
    public void inject(BootstrapActivity activity) {
        Cache2 exits = new Cache2();
        SingleFactory exit = new OnboardingNavigationFactory(dependencies.getPreferences(), exits, false, experiments, 3000L);
        // The endpoint work and the deep-link start action wait for DeepLinkModule's chain. The
        // age-gate step runs the activity's update prompt, else the exit; a link goes along to the
        // home screen, so the navigator's exit is the same.
        AppComponent3 app = (AppComponent3) dependencies;
        ActivityComponent updatePrompt = ActivityComponentFactory.provideComponent(new ActivityLauncher2(), activity, dependencies, app, app.getUpdateManagers());
        AgeGateNavigator links = uri -> exit.create().toMaybe();
        // The age-gating session (one per screen's store): the store's age signals (a stand-in,
        // StoreAgeSignals), checked once when the session starts and again on the error's retry.
        // Its bars are the age-gating view over the session's states; the view's actions go to it.
        AgeGatingViewModel session = new ViewModelProvider(activity, new ViewModelFactoryBuilder().addInitializer(AgeGatingViewModel.class,
                () -> new AgeGatingViewModel(StoreAgeSignals.INSTANCE, dependencies.getErrorSink(), breadCrumber)).build()).get(AgeGatingViewModel.class);
        AgeGatingView gate = new AgeGatingView(new LocalAgeGatingStyleModule().provideAgeGatingViewConfigurationProvider(AgeGatingTokens.INSTANCE), event -> Unit.INSTANCE);
        CompositeDisposable gateBinding = new CompositeDisposable(
                session.results().subscribe(result -> gate.save(result.getFirst())),
                gate.mergeStreams().mergeWith(ViewModelObservables.observeViewModel(activity, PlayerState4.StoppedState.INSTANCE, null))
                        .subscribe(intent -> session.process((MviAction) intent)));
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                gateBinding.dispose();
            }
        });
        StateContentView bars = (composer, changed) -> gate.render(composer, 0);
        ProviderSource task = new ProviderSource(Completable.complete(), null, exit, links, null, null, updatePrompt, () -> Unit.INSTANCE,
                new AgeGatingDependencies(bars, session.results()));
        task.errors = dependencies.getErrorSink();
        BehaviorSubject<Object> steps = BehaviorSubject.create();
        task.steps = steps;
        activity.injector = task;
        BootstrapPresenter presenter = new BootstrapPresenter(activity, task, exits);
        BootstrapView view = new BootstrapView(false, new CuentoApplicationThemeConfiguration(), presenter, bars, step -> step);
        SplashActivityHelper module = new SplashActivityHelper();
        // The module's state for a start without a deep link: the splash, already finished (the
        // static splash has no animation to wait for), so the presenter leaves as soon as the exit
        // is known. A link goes along to the home screen, so the splash shows for it too.
        BootstrapViewState splash = ConfigFactory6.provideConfig(module, null);
        BootstrapViewState ageGating = new BootstrapViewState(new BootstrapViewState.BootstrapVariant.ProcessStatus(
                new BootstrapViewState.BootstrapState(new BootstrapViewState.AnimationStatus.NotStarted("reason:Age Gating Required"), any -> Unit.INSTANCE),
                new BootstrapViewState.AnimationState(BootstrapViewState.AnimationStatus.Started.INSTANCE, BootstrapViewState.AnimationType.Splash)));
        IntentProcessor<BootstrapViewState, Event2> processor = new IntentProcessor<BootstrapViewState, Event2>() {
            @Override
            public void process(MviAction intent) {
                // The splash's steps (loaded, showing) fold into the age gate's state only.
            }

            @Override
            public Observable<Pair<BootstrapViewState, Event2>> results() {
                // While the age-gate step holds the start (Idle), the splash gives way to the
                // age-gating bars; once the gate has passed, the splash again.
                return steps.filter(step -> step == AgeGateEvent.Idle.INSTANCE || step == AgeGateEvent.Loaded.INSTANCE)
                        .map(step -> step == AgeGateEvent.Idle.INSTANCE ? ageGating : splash)
                        .startWith(splash)
                        .distinctUntilChanged()
                        .map(state -> new Pair<>(state, null));
            }

            @Override
            public void stop() {
            }
        };
        MviCycle cycle = module.provideMviCycle(module.createRepository(view), processor, new MviCycleOptions(), module.createHandler(activity, new ActivityHelper(activity)), breadCrumber);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, BootstrapActivityInjector::logError, BootstrapActivityInjector::logError, Arrays.asList(view.mergeStreams()));
        StateHandler noState = new StateHandler() {
            @Override
            public android.os.Bundle saveState() {
                return new android.os.Bundle();
            }

            @Override
            public void restoreState(android.os.Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(view, noState, cycleObserver, module.getVisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        SystemEventRelay relay = new SystemEventRelay();
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "bootstrap screen cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }

    public static final class Factory implements AndroidInjector.Factory<BootstrapActivity> {
        public final BootstrapActivityInjector injector;

        public Factory(BootstrapActivityInjector injector) {
            this.injector = injector;
        }

        @Override
        public AndroidInjector<BootstrapActivity> create(BootstrapActivity activity) {
            return injector;
        }
    }
}
