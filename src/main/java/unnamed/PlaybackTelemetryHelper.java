/*
 * Builds telemetry plumbing for playback. It wraps a Courier in decorators for brand config,
 * player settings, Observable broadcasts and a lazily supplied zero TimedValue. It forwards events
 * through an EventSink. It also merges the identity profile, consent status and experiments into
 * TelemetryMetadata. combineSessionState feeds a profile stream, as produced by
 * observeIdentityProfile, into Observable.combineLatest together with consent and experiments, and
 * buildTelemetryMetadata turns each triple into metadata. The static helpers are the bodies of the
 * lambdas and hold the casts that the untyped Kotlin function types need.
 */
package unnamed;

import android.app.Application;

import com.evtetec.experiments.api.model.Experiments;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlaybackTelemetryHelper {
    public final EventSink createEventSink() {
        // The sink's callback sends each event through forwardEvent, which unwraps WrappedEvent
        // payloads before sending.
        return new EventSink((courier, event) -> forwardEvent((Courier) courier, (Event) event));
    }

    /**
     * The decorator wraps a courier that already combines the sink and the Observable. It is
     * attached to the sink after it is built, and the same decorator is returned.
     */
    public final Courier bindEventSource(Courier courier, Observable src, EventSink sink) {

        CourierDecorator broadcastRxDecorator = new CourierDecorator(EventSinkUtils.wrap(sink, ExperimentStateFactory.wrapObservable(courier, src)), Unit.INSTANCE);

        sink.attach(broadcastRxDecorator);

        return broadcastRxDecorator;
    }

    public final Observable combineSessionState(Observable flow, ClientInfo archive, ResourceStrings diffUtils, AppComponent3 session) {
        Function1 toState = settings -> extractState((PlaybackSettings2) settings);
        // The consent stream starts with SDK_NOT_INITIALIZED so combineLatest can emit before the
        // session tracker does. Each later tracker value is mapped to its consent status through
        // extractState.
        Observable consentStatuses = session.getSessionTracker().asObservable()
                .map(value -> invokeAsSessionState(toState, value))
                .startWith(ConsentStatus.SDK_NOT_INITIALIZED);

        // Experiments come from a Single, so this source emits at most one value, and
        // combineLatest reuses it for every later profile or consent change.
        Observable experimentsSource = session.getExperimentsManager().getSingle().toObservable();

        Function3 toMetadata = (profile, status, experiments) -> buildTelemetryMetadata(diffUtils, archive, (OneIdProfile) profile, (ConsentStatus) status, (Experiments) experiments);
        // Nothing is emitted until flow, consent and experiments each have a value. After that,
        // any new value from one of them yields one TelemetryMetadata. Values from flow are cast
        // to OneIdProfile, so flow must carry profiles.
        return Observable.combineLatest(flow, consentStatuses, experimentsSource, (profile, status, experiments) -> combineMetadata(toMetadata, profile, status, experiments));
    }

    public final Courier withDefaultCounter(Courier courier) {
        return new LazyValue(courier, PlaybackTelemetryHelper::createZeroValue);
    }

    public static TelemetryMetadata combineMetadata(Function3 function, Object profile, Object status, Object experiments) {
        return (TelemetryMetadata) function.invoke(profile, status, experiments);

    }

    /**
     * Three of the four brand strings are wrapped in requireNonNull. The third appends " Android"
     * to the conviva brand name, so "Brand" becomes "Brand Android".
     */
    public final Courier withBrandConfig(Courier courier, Application archive) {

        Courier decorator = new CourierDecorator(
                courier,
                new BrandConfig(
                        Objects.requireNonNull(archive.getString(StringResourceIds9.app_config_conviva_brand_name)),
                        Objects.requireNonNull(archive.getString(StringResourceIds9.app_config_comscore_brand_name)),
                        archive.getString(StringResourceIds9.app_config_conviva_brand_name) + " Android",
                        Objects.requireNonNull(archive.getString(StringResourceIds9.app_config_conviva_affiliate_name))
                )
        );

        return decorator;
    }

    /**
     * Each identity state is mapped to its profile and cast to OneIdProfile, so a state holding
     * another profile type fails the cast.
     */
    public final Observable observeIdentityProfile(AppComponent3 session) {

        Function1 toProfile = state -> extractProfile((IdentityState) state);
        Observable profiles = session.getIdentityManager().state().map(value -> invokeAsProfile(toProfile, value));

        return profiles;
    }

    public final Observable observeSessionFeed(AppComponent3 session, ClientInfo archive, DeviceInfo2 diffUtils) {


        // The environment is picked from BuildInfo.isDevelopment, and its string value goes to
        // observeState along with the session, app and device values.
        EnvironmentType env = BuildInfo.isDevelopment() ? EnvironmentType.DEVELOPMENT : EnvironmentType.PRODUCTION;

        Observable feed = ExperimentStateFactory.observeState(session.getHostInfo(), session.getAccountId(), session.getExperimentsManager(), session.getSessionTracker(), archive.getAppId(), archive.getAppVersion(), env.getValue(), diffUtils.getDeviceId());

        return feed;
    }

    public final Observable createAnalyticsStream(NotificationPermissionChecker checker, Observable flow, ResourceStrings diffUtils, ClientInfo archive) {

        // The platform string goes through StringSanitizer2.orZeroIfDevelopment, the same way
        // buildTelemetryMetadata handles it.
        AnalyticsConfig config = new AnalyticsConfig(false, diffUtils.getString(StringResourceIds9.app_name_telemetry), archive.getVersionCode(), StringSanitizer2.orZeroIfDevelopment(archive.getPlatform()));

        return AnalyticsStreams.create(checker, flow, config);
    }

    public final Courier withPlayerSettings(AppComponent3 session, Courier courier) {

        return MediaEventTracker.createHttpStatusSource(session.getPlayerSettings(), courier);

    }

    /**
     * This method and wrapObservable build the same UnitBroadcaster from the same arguments.
     */
    public final Courier wrapObservableSource(Courier courier, Observable src) {

       return new UnitBroadcaster(courier, src);
    }

    public final Courier wrapObservable(Courier courier, Observable src) {

        return new UnitBroadcaster(courier, src);
    }

    public static TelemetryMetadata buildTelemetryMetadata(ResourceStrings resources, ClientInfo clientInfo, OneIdProfile profile, ConsentStatus settings, Experiments experiments) {

        // The swid is read first, so a null profile throws NullPointerException before anything
        // else is read.
        String swid = profile.getSwid();
        String appName = resources.getString(StringResourceIds9.app_name_telemetry);
        String appId = clientInfo.getAppId();
        String version = clientInfo.getAppVersion();
        int versionCode = clientInfo.getVersionCode();
        // The language comes from the default Locale at call time, so each emission uses whatever
        // default is current.
        String language = Locale.getDefault().getLanguage();
        String platform = StringSanitizer2.orZeroIfDevelopment(clientInfo.getPlatform());
        EnvironmentType env = BuildInfo.isDevelopment() ? EnvironmentType.DEVELOPMENT : EnvironmentType.PRODUCTION;
        String environment = env.getValue();

        // The experiments are turned into a string by ExperimentSerializer.toTelemetryString and
        // stored in the instanceUuid slot.
        String instanceUuid = ExperimentSerializer.toTelemetryString(experiments);

        // The argument order differs from the reading order: the consent status comes first and
        // the version comes before appId. Keep this call in step with TelemetryMetadata's
        // parameter list.
        return new TelemetryMetadata(settings, version, appId, swid, appName, versionCode, language, platform, environment, instanceUuid);
    }

    public static Object createZeroValue() {

        // This zero value is what withDefaultCounter hands to LazyValue as its supplier.
        Object timedValue = new TimedValue(0L, 1, null);

        return timedValue;
    }

    public static Unit forwardEvent(Courier courier, Event event) {
        // A WrappedEvent is not sent itself; only its payload goes out, inside a new EventPayload.
        // Any other event is sent as is, and Unit is returned to satisfy the Kotlin function type.
        if (event instanceof WrappedEvent) {

            courier.send(new EventPayload(((WrappedEvent) event).getPayload()));
        } else {
            courier.send(event);
        }

        return Unit.INSTANCE;
    }

    public static ConsentStatus extractState(PlaybackSettings2 settings) {

        return settings.getConsentStatus();
    }

    public static OneIdProfile extractProfile(IdentityState state) {

        return (OneIdProfile) state.getProfile();
    }

    /**
     * The function is untyped, so this cast is the only check that the lambda returned a
     * ConsentStatus.
     */
    public static ConsentStatus invokeAsSessionState(Function1 function, Object value) {
        ConsentStatus settings2 = (ConsentStatus) function.invoke(value);
        return settings2;
    }

    public static OneIdProfile invokeAsProfile(Function1 function, Object value) {

        OneIdProfile oneIdProfile = (OneIdProfile) function.invoke(value);
        return oneIdProfile;
    }
}
