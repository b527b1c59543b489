package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

/**
 * The startup work of the bootstrap screen, built by DeepLinkModule.createBootstrapTask: the
 * endpoint work (session, warm-up, migrations, a pending playback request), then the start action,
 * then the exit: the navigation function that the intent factory makes is run, and it emits the
 * exit event the bootstrap presenter waits for.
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

    /**
     * Runs the work once per subscription. The endpoint work never fails (its errors complete);
     * the exit function runs on the thread the factory's Single emits on.
     */
    public Completable run() {
        Single exit = Single.defer(this.intentFactory::create);
        return this.endpointTask
                .andThen(Completable.fromAction(this.startupAction::invoke))
                .andThen(exit)
                .doOnSuccess(navigation -> ((Function0) navigation).invoke())
                .ignoreElement();
    }
}
