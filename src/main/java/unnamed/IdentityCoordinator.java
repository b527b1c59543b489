/*
 * Builds the analytics receivers and the RxJava pipelines that feed identity, sign-in and consent
 * data into them. loadProfile waits for an initializer, takes the first identity state and turns
 * its OneIdProfile into an mParticle init provider. subscribeState passes each emitted identity
 * state, with a Courier, to a Function2 such as the one stateReducer returns. subscribeTargeting
 * turns consent settings into distinct, non-error ConsentStatus values and sets an analytics flag
 * for each, and combineLoadResults pairs the first targeter list with the first sign-in state to
 * set user attributes once. Many static helpers are one-line adapters between untyped Kotlin
 * function objects and typed methods.
 */
package unnamed;

import android.app.Application;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;
import com.jakewharton.rx.ReplayingShareKt;
import com.mparticle.MParticle;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets up the mParticle receivers and forwards identity and consent changes to them.
 */
public final class IdentityCoordinator {
    public final Receiver createRepository(
            Application application,
            FeedDependencies dependencies,
            Function1 profileConsumer
    ) {
        // Single.just makes the site config available at once to any subscriber, with no
        // asynchronous wait.
        return new SyncRepository(
                new CompletableBridge2(new ContextHolder(application), Objects.requireNonNull(Single.just(new SiteConfig("YOUR_SITE_ID", "site.example", false))), profileConsumer),
                dependencies.getCache(),
                profileConsumer
        );
    }

    public final ColorStore defaultConfig() {
        return new ColorStore(true);
    }

    public final EventSink createLoader(
            Single single,
            ColorStore config,
            Set targeters,
            Function1 profileConsumer
    ) {
        // Copies the injected set into a List in the set's iteration order.
        List list = CollectionsKt.toList((Iterable) targeters);
        IdentityRequestModifier.OtherIdentityModifier modifier = IdentityRequestModifier.OtherIdentityModifier.INSTANCE;
        MParticle.Environment environment = MParticle.Environment.Production;
        // Kit ids mapped to their kit classes
        Map builder = MapsKt.createMapBuilder();
        builder.put(157, PurposeTracker.class);
        builder.put(158, NielsenKit.class);
        builder.put(124, AdobeMediaKit.class);
        Map kits = MapsKt.build(builder);
        return new EventSink(
                single,
                list,
                modifier,
                kits,
                environment,
                config,
                profileConsumer
        );
    }

    public final Single loadProfile(
            Application application,
            FeedDependencies dependencies,
            String mparticleKey,
            String mparticleSecret,
            Completable initializer) {
        // andThen subscribes to the identity state stream only after initializer completes;
        // firstOrError takes one state and fails with NoSuchElementException if the stream
        // completes empty.
        Single single = initializer.andThen(dependencies.getIdentity().state().firstOrError());
        Function1 function = state -> fetchProfileSource(this, application, mparticleKey, mparticleSecret, (IdentityState) state);
        // The emitted state becomes one init provider; a profile that is not a OneIdProfile fails
        // the Single through the cast in fetchProfileSource.
        return single.map(state -> mapProfile(function, state));
    }

    public final Completable runAfterComplete(
            Courier courier,
            FeedDependencies dependencies,
            Function2 registry) {
        // fromAction defers subscribeState until subscription, and each subscription adds another
        // listener to the identity stream.
        return Completable.fromAction(() -> subscribeState(dependencies, registry, courier));
    }

    public final Function2 stateReducer() {
        return (courier, state) -> dispatchStateEvent((Courier) courier, (IdentityState) state);
    }

    public final Function1 errorHandler(Provider eventBusProvider) {
        // The Courier is fetched from the provider at each error rather than when the handler is
        // built.
        return e -> reportReceiverError(eventBusProvider, (Throwable) e);
    }

    public final Function1 mergeResults(
            Observable state,
            Observable handler,
            Application application) {
        // Note the argument order: the handler observable goes into combineLoadResults' targeters
        // slot and state goes into its state slot.
        return analytics -> combineLoadResults(handler, state, application, (UserAnalytics) analytics);
    }

    /**
     * This and the next two bind methods return their argument unchanged, typed as Receiver.
     */
    public final Receiver bindDatadogLogger(DatadogLogger datadog) {
        return datadog;
    }

    public final Receiver bindEventSink(EventSink eventSink) {
        return eventSink;
    }

    public final Receiver bindVisionEventForwarder(VisionEventForwarder vision) {
        return vision;
    }

    /**
     * When the profile is logged in, a CustomerIdentity is built from its swid and email. Otherwise
     * an OtherIdentity is built from the swid alone.
     */
    public final MParticleReceiverInitDataProvider buildProfile(
            OneIdProfile profile,
            Application resources,
            String mparticleKey,
            String mparticleSecret
    ) {
        // getString throws Resources.NotFoundException when the id has no string resource.
        String senderId = resources.getResources().getString(ResourceIds.fcmSenderId);
        return new MParticleReceiverInitDataProvider(
                resources,
                mparticleKey,
                mparticleSecret,
                Objects.requireNonNull(senderId),
                profile.getLoggedIn()
                        ? new CustomerIdentity(profile.getSwid(), profile.getEmail())
                        : new OtherIdentity(profile.getSwid()),
                "mvp",
                1,
                null,
                128,
                null);
    }

    public final Function1 createCompletion(FeedDependencies dependencies) {
        // The returned function yields a Completable, so nothing subscribes to consent settings
        // until that Completable is subscribed.
        return analytics -> startTargeting(dependencies, (UserAnalytics) analytics);
    }

    public static Completable startTargeting(FeedDependencies dependencies, UserAnalytics analytics) {
        // onErrorComplete turns any exception thrown while setting up the subscription into normal
        // completion.
        return Completable.fromAction(() -> subscribeTargeting(dependencies, analytics)).onErrorComplete();
    }

    public static final void subscribeTargeting(
            FeedDependencies dependencies,
            UserAnalytics analytics) {
        Observable settings = dependencies.getConsent().observeSettings();
        Function1 getter = TargetingGetter.INSTANCE;
        // distinctUntilChanged drops repeats: settings emissions whose targeting status does not
        // change do not reach analytics again.
        Observable targeting = settings.map(o -> mapTargeting(getter, o)).distinctUntilChanged();
        // replayingShare keeps one shared upstream subscription and replays the latest status to
        // later subscribers.
        Observable latest = ReplayingShareKt.replayingShare(targeting);
        Function1 filter = consentStatus -> filterConsent((ConsentStatus) consentStatus);
        // Example: statuses ERROR, OPT_OUT, OPT_OUT become ERROR, OPT_OUT after deduplication, and
        // the filter drops ERROR, so only one OPT_OUT reaches handleConsent.
        Observable filtered = latest.filter(o -> testConsent(filter, o));
        Function1 handler = consentStatus -> handleConsent(analytics, (ConsentStatus) consentStatus);
        // The empty error consumer swallows stream errors, which end the subscription, so later
        // consent changes are no longer forwarded.
        filtered.subscribe(o -> forwardConsent(handler, o), e -> { });
    }

    public static final Unit onConsentChanged(UserAnalytics analytics, ConsentStatus consentStatus) {
        // OPT_OUT passes false and any other status passes true; 158 is the same value that
        // createLoader maps to NielsenKit.
        analytics.setFlags(
                consentStatus != ConsentStatus.OPT_OUT,
                158
        );
        return Unit.INSTANCE;
    }

    public static Completable combineLoadResults(
            Observable targeters,
            Observable state,
            Application application,
            UserAnalytics analytics) {
        Maybe targetersMaybe = targeters.firstElement();
        Maybe stateMaybe = state.firstElement();
        Function2 sync = (targetersList, isSignedIn) -> runSync(analytics, application, (TargeterList) targetersList, (SignInState) isSignedIn);
        // zipWith runs the sync only when both Maybes emit; if either source completes without an
        // element, the Completable completes with no sync.
        return targetersMaybe
                .zipWith(stateMaybe, (first, second) -> invokeSync(sync, first, second))
                .ignoreElement();
    }

    public static final Unit startSync(
            UserAnalytics mParticle, Application application, TargeterList targeters, SignInState isSignedIn
    ) {
        // App info is read from a fresh AppInfoProvider on each call.
        AnalyticsEvents2Kt.setUserAttributes(mParticle, isSignedIn, targeters, new AppInfoProvider(application).getAppInfo(), new Timeout(0L, 1, null));
        return Unit.INSTANCE;
    }

    public static final void forwardConsent(Function1 function, Object o) {
        function.invoke(o);
    }

    /**
     * Ignores the function's return value and always yields Unit.
     */
    public static final Unit dispatchState(Function2 function, Courier courier, IdentityState state) {
        function.invoke(courier, state);
        return Unit.INSTANCE;
    }

    public static final void forwardState(Function1 function, Object o) {
        function.invoke(o);
    }

    public static final Unit invokeSync(Function2 function, Object first, Object second) {
        // The cast requires the function to return a Unit or null; runSync returns the
        // Unit.INSTANCE from startSync.
        return (Unit) function.invoke(first, second);
    }

    public static boolean filterConsent(ConsentStatus consentStatus) {
        return isNotError(consentStatus);
    }

    public static Unit handleState(Function2 function, Courier courier, IdentityState state) {
        return dispatchState(function, courier, state);
    }

    /**
     * The provider's value must be a Courier; the error is wrapped in an AdLoadError with a fixed
     * message and sent on it.
     */
    public static Unit reportReceiverError(Provider eventBusProvider, Throwable e) {
        ((Courier) eventBusProvider.get()).send(new AdLoadError("Exception in receiver queue.", e));
        return Unit.INSTANCE;
    }

    public static MParticleReceiverInitDataProvider fetchProfileSource(
            IdentityCoordinator coordinator,
            Application application,
            String mparticleKey,
            String mparticleSecret,
            IdentityState state) {
        // The state's profile must be a OneIdProfile, or the cast throws.
        return coordinator.buildProfile((OneIdProfile) state.getProfile(), application, mparticleKey, mparticleSecret);
    }

    public static Unit runSync(UserAnalytics analytics, Application application, TargeterList targeters, SignInState isSignedIn) {
        return startSync(analytics, application, targeters, isSignedIn);
    }

    public static Unit handleConsent(UserAnalytics analytics, ConsentStatus consentStatus) {
        return onConsentChanged(analytics, consentStatus);
    }

    /**
     * Only LOGIN, LOGOUT and ACCOUNT_CREATED send an event. The other listed types are ignored.
     * Any unlisted type reaches Unreachable.fail() and returns null.
     */
    public static Unit dispatchStateEvent(Courier courier, IdentityState state) {
        // A null event makes the switch throw NullPointerException before any case is matched.
        AccountState type = state.getEvent();
        switch (type) {
            case LOGIN:
                courier.send(SignedInEvent.INSTANCE);
                break;
            case LOGOUT:
                courier.send(SignedOutEvent.INSTANCE);
                break;
            case ACCOUNT_CREATED:
                courier.send(RegistrationCompletedEvent.INSTANCE);
                break;
            case INITIALIZED:
            case ACCOUNT_UPDATED:
            case ACCOUNT_DELETED:
            case REFRESH_SUCCESS:
            case REFRESH_NEEDED:
            case ERROR:
                break;
            default:
                Unreachable.fail();
                return null;
        }
        return Unit.INSTANCE;
    }

    public static MParticleReceiverInitDataProvider mapProfile(Function1 function, Object state) {
        return (MParticleReceiverInitDataProvider) function.invoke(state);
    }

    public static void subscribeState(
            FeedDependencies dependencies,
            Function2 registry,
            Courier courier) {
        Observable states = dependencies.getIdentity().state();
        Function1 handler = state -> handleState(registry, courier, (IdentityState) state);
        // Stream errors are swallowed and end the subscription, so later identity states no longer
        // reach the registry.
        states.subscribe(o -> forwardState(handler, o), e -> { });
    }

    public static final ConsentStatus mapTargeting(Function1 function, Object o) {
        // The function's result must be a ConsentStatus or the cast throws; with TargetingGetter
        // it is the settings' targeting value.
        return (ConsentStatus) function.invoke(o);
    }

    public static final boolean isNotError(ConsentStatus consentStatus) {
        return ConsentStatus.ERROR != consentStatus;
    }

    public static final boolean testConsent(Function1 function, Object o) {
        // A null result from the function would throw NullPointerException on unboxing.
        return (Boolean) function.invoke(o);
    }
}
