package unnamed;

import android.util.Log;

import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Completable;
import io.reactivex.Observable;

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
        // home screen, so the navigator's exit is the same; the age-gating session is off.
        AppComponent3 app = (AppComponent3) dependencies;
        ActivityComponent updatePrompt = ActivityComponentFactory.provideComponent(new ActivityLauncher2(), activity, dependencies, app, app.getUpdateManagers());
        AgeGateNavigator links = uri -> exit.create().toMaybe();
        ProviderSource task = new ProviderSource(Completable.complete(), null, exit, links, null, null, updatePrompt, () -> Unit.INSTANCE, AgeGatingDependencies.Companion.getDISABLED());
        task.errors = dependencies.getErrorSink();
        activity.injector = task;
        BootstrapPresenter presenter = new BootstrapPresenter(activity, task, exits);
        // The age-gating bars (AgeGatingAssembly) wait for the age-gating chain: none are drawn.
        StateContentView noBars = (composer, changed) -> { };
        BootstrapView view = new BootstrapView(false, new CuentoApplicationThemeConfiguration(), presenter, noBars, step -> step);
        SplashActivityHelper module = new SplashActivityHelper();
        // The module's state for a start without a deep link: the splash, already finished (the
        // static splash has no animation to wait for), so the presenter leaves as soon as the exit
        // is known. A link goes along to the home screen, so the splash shows for it too.
        BootstrapViewState splash = ConfigFactory6.provideConfig(module, null);
        IntentProcessor<BootstrapViewState, Event2> processor = new IntentProcessor<BootstrapViewState, Event2>() {
            @Override
            public void process(MviAction intent) {
                // The splash's steps (loaded, showing) fold into the age gate's state only.
            }

            @Override
            public Observable<Pair<BootstrapViewState, Event2>> results() {
                return Observable.just(new Pair<>(splash, null));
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
