/*
 * Builds an identity configuration and connects a VisionEventForwarder to settings changes.
 * createProfileSingle zips the user's region, the profile from the first auth state and the
 * subject preferences into an IdentityConfig2. subscribeToIdentity wraps a config Single in an
 * ErrorRouter and creates the forwarder. It then subscribes to the distinct status values and
 * passes each one's performance value to the forwarder. Receiver errors are sent to the courier as
 * an AdLoadError, and errors on the settings stream are dropped.
 */
package unnamed;

import android.app.Application;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class IdentityProfileModule {
    /**
     * This method and acceptError adapt a Kotlin Function1 for use as an RxJava Consumer in
     * subscribe.
     */
    public static final void acceptValue(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void acceptError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static Unit handleSettings(VisionEventForwarder forwarder, PlaybackSettings2 settings) {
        return applySettings(forwarder, settings);
    }

    public static IdentityConfig2 createConfig(Application application, ClientInfo clientInfo, DeviceInfo2 deviceInfo, Region2 region, OneIdProfile profile, PlaybackSettings2 settings) {
        return new IdentityConfig2(application, "YOUR_CLIENT_ID", RegionResolver.resolve(region), clientInfo.getVersion(), deviceInfo.getId(), profile.getSwid(), settings.getPerformance(), profile.getLoggedIn());
    }

    public static OneIdProfile getProfile(IdentityState state) {
        // Casts the auth state's profile, so a profile of any other type throws a
        // ClassCastException here and fails profileSingle.
        return (OneIdProfile) state.getProfile();
    }

    public static IdentityConfig2 invokeCreateConfig(Function3 function, Object region, Object profile, Object settings) {
        return (IdentityConfig2) function.invoke(region, profile, settings);
    }

    public static Unit handleError(Throwable error) {
        return ignoreError(error);
    }

    public static OneIdProfile invokeGetProfile(Function1 function, Object state) {
        return (OneIdProfile) function.invoke(state);
    }

    /**
     * The Courier is fetched from the provider only when an error arrives, and again for each
     * error.
     */
    public static Unit reportReceiverError(Provider courier, Throwable error) {
        ((Courier) courier.get()).send(new AdLoadError("Exception in receiver queue.", error));
        return Unit.INSTANCE;
    }

    /**
     * Only the performance value of each settings update reaches the forwarder.
     */
    public static final Unit applySettings(VisionEventForwarder forwarder, PlaybackSettings2 settings) {
        forwarder.recordException(settings.getPerformance());
        return Unit.INSTANCE;
    }

    // Errors from the settings stream are deliberately swallowed.
    public static final Unit ignoreError(Throwable error) {
        return Unit.INSTANCE;
    }

    public final Single createProfileSingle(Application app, AppComponent3 appComponent, ClientInfo clientInfo, DeviceInfo2 deviceInfo) {
        Single regionSingle = appComponent.getUserState().getRegionSingle();
        // firstOrError takes only the first auth state. If state() completes without emitting,
        // this Single fails with NoSuchElementException.
        Single stateSingle = appComponent.getAuthClient().state().firstOrError();
        Function1 toProfile = state -> getProfile((IdentityState) state);
        Single profileSingle = stateSingle.map(state -> invokeGetProfile(toProfile, state));
        Single settingsSingle = appComponent.getId().getSubjectPreferences();
        Function3 toConfig = (region, profile, settings) -> createConfig(app, clientInfo, deviceInfo, (Region2) region, (OneIdProfile) profile, (PlaybackSettings2) settings);
        // Waits for region, profile and settings together. An error from any of the three fails
        // the config.
        Single singleZip = Single.zip(regionSingle, profileSingle, settingsSingle, (region, profile, settings) -> invokeCreateConfig(toConfig, region, profile, settings));
        return singleZip;
    }

    public final VisionEventForwarder subscribeToIdentity(AppComponent3 appComponent, Single configSingle, Provider courier) {
        // The same error handler is given to both the ErrorRouter and the forwarder.
        Function1 onError = error -> reportReceiverError(courier, (Throwable) error);
        VisionEventForwarder visionEventForwarder = new VisionEventForwarder(new ErrorRouter(configSingle, onError), appComponent.getFlags(), onError);
        // distinctUntilChanged drops consecutive equal values, so the forwarder is updated only
        // when the status actually changes.
        Observable settingsChanges = appComponent.getId().observeStatus().distinctUntilChanged();
        Observable observable = ObservableUtils.applyDefaults(settingsChanges, null, 1, null);
        Function1 onSettings = settings -> handleSettings(visionEventForwarder, (PlaybackSettings2) settings);
        Consumer consumer = value -> acceptValue(onSettings, value);
        Function1 onSubscribeError = error -> handleError((Throwable) error);
        // The first error sent to handleError ends this subscription, and later settings changes
        // are no longer forwarded.
        observable.subscribe(consumer, error -> acceptError(onSubscribeError, error));
        return visionEventForwarder;
    }
}
