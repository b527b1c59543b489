/*
 * Drives age gating at start-up as a stream of AgeGateEvent values. An Initialize intent follows
 * the session-state stream until the gate reaches Approved or Blocked, and each state becomes
 * events. Done and Idle intents each map to one fixed event. When the gate must be checked, the
 * launcher's result is tried first; if it errors or is empty, onboarding is awaited before the
 * repository or navigator side effect runs. The result is a wrapped callback that takes an
 * Activity and runs onFinished or the side effect, and fatal errors are reported through
 * errorReporter and replaced by Idle.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AgeGateBootstrap implements ObservableSource3 {
    public final Observable sessionStates;
    public final ActivityComponent ageGateLauncher;
    public final Completable onboardingComplete;
    public final SingleFactory ageGateRepository;
    public final AgeGateNavigator ageGateNavigator;
    public final Function0 onFinished;
    public final Courier errorReporter;

    public AgeGateBootstrap(Observable sessionStates, ActivityComponent ageGateLauncher,
                             Completable onboardingComplete, SingleFactory ageGateRepository,
                             AgeGateNavigator ageGateNavigator,
                             Function0 onFinished, Courier errorReporter) {
        // Each getClass() call throws a NullPointerException on a null argument, so none of the
        // fields can be null.
        sessionStates.getClass();
        ageGateLauncher.getClass();
        onboardingComplete.getClass();
        ageGateRepository.getClass();
        ageGateNavigator.getClass();
        onFinished.getClass();
        errorReporter.getClass();
        this.sessionStates = sessionStates;
        this.ageGateLauncher = ageGateLauncher;
        this.onboardingComplete = onboardingComplete;
        this.ageGateRepository = ageGateRepository;
        this.ageGateNavigator = ageGateNavigator;
        this.onFinished = onFinished;
        this.errorReporter = errorReporter;
    }

    public Observable handleIntent(InitStep intent) {
        intent.getClass();
        Observable observable;

        if (intent instanceof InitStep.Initialize) {
            observable = observeAgeGate((InitStep.Initialize) intent);
        } else if (ObjectEquality.areEqual(intent, InitStep.Done.INSTANCE)) {
            observable = Observable.just(AgeGateEvent.Loading.INSTANCE);
            observable.getClass();
        } else if (ObjectEquality.areEqual(intent, InitStep.Idle.INSTANCE)) {
            observable = Observable.just(AgeGateEvent.Started.INSTANCE);
            observable.getClass();
        } else {
            // Any other InitStep subtype goes to Unreachable.fail(), and observable must still be
            // assigned before the return.
            Unreachable.fail();
            observable = null;
        }
        return observable;
    }

    public final Observable observeAgeGate(InitStep.Initialize strategy) {
        Observable sessionStates = this.sessionStates;
        Function1 extractState = o -> extractState((Pair) o);
        // Each session item is a Pair whose first element is the AgeGatingViewState; the second
        // element is ignored.
        Observable observable = sessionStates.map(o -> mapToState(extractState, o));
        // If the session stream completes without emitting, the lambda's exception becomes an
        // onError signal instead of an empty completion, which is then reported and replaced by
        // Idle below.
        observable = observable.switchIfEmpty(Observable.create(AgeGateBootstrap::throwUnknownError));

        Function1 isFinished = o -> isAgeGateFinished((AgeGatingViewState) o);
        // takeUntil passes the Approved or Blocked state through before completing, so the final
        // state is still mapped and later session states are never seen.
        observable = observable.takeUntil(o -> {
            return invokePredicate(isFinished, o);
        });

        Function1 mapState = o -> mapAgeGateState(this, strategy, (AgeGatingViewState) o);
        // flatMap merges each state's inner stream. For example, states Default then Approved
        // produce nothing and then Loaded followed by the checkAgeGate result.
        observable = observable.flatMap(o -> invokeToObservable(mapState, o));
        // Drops an event equal to the one before it, such as two Idle events in a row from
        // repeated skippable states.
        observable = observable.distinctUntilChanged();

        Function1 errorHandler = o -> reportBootstrapError(this, (Throwable) o);
        // The error is reported first and then replaced by a single Idle item followed by
        // completion, so subscribers never receive the error itself.
        Observable muted = observable.doOnError(o -> invokeAndDiscard(errorHandler, o));
        muted = muted.onErrorReturnItem(AgeGateEvent.Idle.INSTANCE);
        // The whole chain, including the subscription to sessionStates, runs on the io scheduler
        // rather than the caller's thread.
        muted = muted.subscribeOn(SchedulerProvider.io());
        muted.getClass();
        return muted;
    }

    public final Maybe handleSideEffect(NavigationEvent4 event) {
        if (ObjectEquality.areEqual(event, NavigationEvent4.Idle.INSTANCE)) {
            // Subscribing to the repository Single sends LoadingEvent through errorReporter before
            // its work starts. A DeepLink instead delegates to the navigator with its uri.
            Single single = ageGateRepository.create();
            Function1 showLoading = o -> reportLoading(this, (Disposable) o);
            single = single.doOnSubscribe(o -> invokeErrorHandler(showLoading, o));
            return single.toMaybe();
        } else if (event instanceof NavigationEvent4.DeepLink) {
            return ageGateNavigator.navigate(((NavigationEvent4.DeepLink) event).getUri());
        } else {
            Unreachable.fail();
            return null;
        }
    }

    public final Maybe createAgeCheckMaybe(InitStep.Initialize strategy) {
        // defer builds the chain per subscription. checkAgeGate creates two of these fallbacks,
        // and only the one actually subscribed awaits onboarding and runs its side effect.
        Maybe maybe = Maybe.defer(() -> awaitAgeCheck(this, strategy));

        Function1 mapToAction = o -> toActivityCallback((Function0) o);
        // Each Function0 from the side effect becomes a Function1 that requires a non-null
        // Activity and then runs the Function0.
        maybe = maybe.map(o -> applyFunction(mapToAction, o));
        maybe.getClass();
        return maybe;
    }

    public final Single checkAgeGate(InitStep.Initialize strategy) {
        // If the launcher's Maybe errors or is empty, the onboarding-then-side-effect fallback is
        // used. If that is also empty, toSingle emits a callback that calls onFinished, and if
        // anything errors, onErrorReturnItem emits another callback that does the same. Either way
        // the Single yields a Function1 of Activity.
        Single safe = ageGateLauncher.handle()
                .onErrorResumeNext(createAgeCheckMaybe(strategy))
                .switchIfEmpty(createAgeCheckMaybe(strategy))
                .toSingle((Function1) o -> onAgeGatePassed(this, (Activity) o))
                .onErrorReturnItem((Function1) o -> onAgeGateFailed(this, (Activity) o));

        Function1 wrapState = (Function1) StateWrapperFactory.INSTANCE;
        // StateWrapperFactory wraps the chosen callback in an AgeGateEvent.Wrapper, which is the
        // event sent downstream.
        Single wrapped = safe.map(o -> applyToEvent(wrapState, o));
        wrapped.getClass();
        return wrapped;
    }

    public static AgeGatingViewState extractState(Pair pair) {
        pair.getClass();
        return (AgeGatingViewState) pair.getFirst();
    }

    public static Unit onAgeGatePassed(AgeGateBootstrap bootstrap, Activity activity) {
        activity.getClass();
        bootstrap.onFinished.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onAgeGateFailed(AgeGateBootstrap bootstrap, Activity activity) {
        activity.getClass();
        bootstrap.onFinished.invoke();
        return Unit.INSTANCE;
    }

    public static AgeGatingViewState mapToState(Function1 function, Object o) {
        o.getClass();
        return (AgeGatingViewState) function.invoke(o);
    }

    public static void throwUnknownError(ObservableEmitter emitter) {
        emitter.getClass();
        throw new IllegalStateException("Age gating encountered an fatal unknown error. This is not supposed to happen.");
    }

    /**
     * Approved and Blocked are the terminal variants that end the session stream in
     * observeAgeGate.
     */
    public static boolean isAgeGateFinished(AgeGatingViewState state) {
        state.getClass();
        return (state.getVariant() instanceof AgeGatingViewState.AgeGatingVariant.Approved) ||
                (state.getVariant() instanceof AgeGatingViewState.AgeGatingVariant.Blocked);
    }

    public static boolean invokePredicate(Function1 function, Object o) {
        o.getClass();
        return ((Boolean) function.invoke(o)).booleanValue();
    }

    public static ObservableSource mapAgeGateState(AgeGateBootstrap bootstrap, InitStep.Initialize strategy, AgeGatingViewState state) {
        state.getClass();
        ObservableSource result;

        // Default yields no events. Approved, or an Error whose configuration is not skippable,
        // emits Loaded and then the checkAgeGate result. Blocked, a skippable Error and any other
        // variant yield Idle through RxConversions.toObservable.
        if (state.getVariant() instanceof AgeGatingViewState.AgeGatingVariant.Default) {
            result = Observable.empty();
        } else if ((state.getVariant() instanceof AgeGatingViewState.AgeGatingVariant.Approved) ||
                ((state.getVariant() instanceof AgeGatingViewState.AgeGatingVariant.Error)
                        && !state.getConfiguration().isSkippable())) {
            Observable observable = bootstrap.checkAgeGate(strategy).toObservable();
            observable = observable.startWith(AgeGateEvent.Loaded.INSTANCE);
            result = observable;
        } else {
            result = RxConversions.toObservable(AgeGateEvent.Idle.INSTANCE);
        }
        return result;
    }

    public static void invokeAndDiscard(Function1 function, Object o) {
        function.invoke(o);
    }

    public static Unit reportBootstrapError(AgeGateBootstrap bootstrap, Throwable t) {
        Courier courier = bootstrap.errorReporter;
        // requireNonNull throws a NullPointerException on a null throwable; otherwise the error is
        // wrapped with a fixed message and sent to errorReporter.
        Throwable error = Objects.requireNonNull(t);
        String errorMessage = "Bootstrap encountered a fatal error on age gating";
        FatalBootstrapException event = new FatalBootstrapException(errorMessage, error);
        courier.send(event);
        return Unit.INSTANCE;
    }

    public static void invokeErrorHandler(Function1 function, Object o) {
        function.invoke(o);
    }

    public static Unit reportLoading(AgeGateBootstrap bootstrap, Disposable disposable) {
        // The Disposable itself is unused; the subscription alone triggers LoadingEvent.
        bootstrap.errorReporter.send(LoadingEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static AgeGateEvent applyToEvent(Function1 function, Object o) {
        o.getClass();
        return (AgeGateEvent) function.invoke(o);
    }

    public static ObservableSource invokeToObservable(Function1 function, Object o) {
        o.getClass();
        return (ObservableSource) function.invoke(o);
    }

    public static Function1 toActivityCallback(Function0 function) {
        function.getClass();
        return new Function1() {
            public final Object invoke(Object o) {
                return runWithActivity(function, (Activity) o);
            }
        };
    }

    public static final Unit runWithActivity(Function0 function, Activity activity) {
        activity.getClass();
        function.invoke();
        return Unit.INSTANCE;
    }

    public static MaybeSource awaitAgeCheck(AgeGateBootstrap bootstrap, InitStep.Initialize strategy) {
        Completable completable = bootstrap.onboardingComplete;
        Maybe handlerMaybe = bootstrap.handleSideEffect(strategy.getStrategy());
        // The side effect starts only after onboardingComplete finishes. If either one errors, the
        // error reaches checkAgeGate, where onErrorReturnItem supplies the onFinished callback.
        return completable.andThen(handlerMaybe);
    }

    public static Function1 applyFunction(Function1 function, Object o) {
        o.getClass();
        return (Function1) function.invoke(o);
    }

    @Override
    public Observable observe(ActionEvent action) {
        // A non-InitStep action fails the cast with a ClassCastException.
        return handleIntent((InitStep) action);
    }
}
