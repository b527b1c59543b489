package unnamed;

import android.app.Activity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function0;

/**
 * The startup work of the bootstrap screen, built by DeepLinkModule.createBootstrapTask: the
 * endpoint work (session, warm-up, migrations, a pending playback request), the exit (the intent
 * factory's navigation function), the age-gate settings (the link navigator), the activity's update
 * prompt, the start action and the age-gating session, which the age-gate step runs (run).
 */
public final class ProviderSource {
    public final Completable endpointTask;
    public final StateListener stateListener;
    public final SingleFactory intentFactory;
    public final Object settings;
    public final Object repository;
    public final LinkHandler linkHandler;
    public final ActivityComponent activityComponent;
    public final Function0 startupAction;
    public final Object ageGatingDependencies;

    public ProviderSource(Completable endpointTask, StateListener stateListener, SingleFactory intentFactory, Object settings, Object repository, LinkHandler linkHandler, ActivityComponent activityComponent, Function0 startupAction, Object ageGatingDependencies) {
        this.endpointTask = endpointTask;
        this.stateListener = stateListener;
        this.intentFactory = intentFactory;
        this.settings = settings;
        this.repository = repository;
        this.linkHandler = linkHandler;
        this.activityComponent = activityComponent;
        this.startupAction = startupAction;
        this.ageGatingDependencies = ageGatingDependencies;
    }

    public SingleFactory singleFactory() {
        return this.intentFactory;
    }

    public Object resolve() {
        return this.ageGatingDependencies;
    }

    /** The courier of the age-gate step's errors (the app's error sink). */
    public Courier errors;

    /** Where each of the age-gate step's events goes as it runs (the bootstrap screen's state). */
    public io.reactivex.Observer<Object> steps;

    /**
     * Runs the start once per subscription, as the bootstrap's age-gate step (AgeGateBootstrap,
     * built by AgeGateModule from this task's parts) goes, for the link the activity was opened
     * with: once the age gate has passed, the activity's update prompt when it asks for one, else
     * the endpoint work and the exit (the navigation function that the intent factory makes, which
     * emits the exit event the bootstrap presenter waits for; for a link, the navigator's). The
     * step's function runs with the activity on the main thread.
     */
    public Completable run(Activity activity) {
        SplashActivityHelper splash = new SplashActivityHelper();
        AgeGateBootstrap bootstrap = new AgeGateModule().provideBootstrap((AgeGatingDependencies) this.ageGatingDependencies,
                this.intentFactory, this.errors, (AgeGateNavigator) this.settings, this.activityComponent, this.endpointTask, this.startupAction);
        return bootstrap.observe(splash.createUriState(splash.getDataUri(activity)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(step -> {
                    if (this.steps != null) this.steps.onNext(step);
                })
                .ofType(AgeGateEvent.Wrapper.class)
                .doOnNext(step -> ((AgeGateEvent.Wrapper) step).getAction().invoke(activity))
                .ignoreElements();
    }
}
