/*
 * Provider methods that build player delegates and related objects from the dependencies passed
 * in. Most of them construct a new delegate on each call, though providePlayerControllerDelegate
 * hands back the given controller itself. The accessibility providers chain together: the
 * AccessibilityManager feeds an AccessibilityState, and that state feeds its delegate.
 * provideMediaIdDelegate turns a subject of picture-in-picture events into a stream of media ids
 * for its delegate. isAvailable and isEnabled report true unconditionally.
 */
package unnamed;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerModule3 {
    /**
     * Extracts the media id carried by a picture-in-picture change event.
     */
    public static String idOf(final PipModeChanged value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return value.getMediaId();
    }

    /**
     * Casts whatever the function returns to String, so a non-String result throws
     * ClassCastException.
     */
    public static String applyToString(final Function1 function, final Object p) {
        return (String) function.invoke(p);
    }

    public final boolean isAvailable() {
        return true;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final AccessibilityManager getAccessibilityManager(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        Object system = application.getSystemService("accessibility");
        // A missing service fails right here with this message, instead of later at the cast.
        Intrinsics.checkNotNull(system, "null cannot be cast to non-null type android.view.accessibility.AccessibilityManager");
        return (AccessibilityManager) system;
    }

    public final AccessibilityState provideAccessibilityState(final AccessibilityManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        return new AccessibilityState(manager);
    }

    public final PlayerDelegate provideSettingsDelegate(final SettingsProvider settingsProvider) {
        Intrinsics.checkNotNullParameter(settingsProvider, "settingsProvider");
        // Settings are read once, when the delegate is provided, not on each use.
        return new SettingsDelegate(null, settingsProvider.getSettings(), 1, null);
    }

    public final PlayerDelegate provideBasicControlsDelegate() {
        return new BasicControlsDelegate(null, 1, null);
    }

    public final PlayerDelegate provideControllerDelegate(final PlayerController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        return new ControllerDelegate(controller);
    }

    public final PlayerDelegate provideInteractionDelegate(final InteractionSource interactionSource, final PlayerController controller) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        Intrinsics.checkNotNullParameter(controller, "controller");
        return new InteractionDelegate(interactionSource, controller, null, 4, null);
    }

    public final PlayerDelegate provideMediaIdDelegate(final PlayerController controller, final MediaIdConfig config, final BehaviorSubject subject) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(subject, "subject");
        // Each emitted event is cast to PipModeChanged, so an event of another type makes the
        // mapped stream fail with ClassCastException. Because the source is a BehaviorSubject, a
        // new subscriber first receives the id of the latest event.
        Function1 function = event -> idOf((PipModeChanged) event);
        // Emits the media id of each event
        return new MediaIdDelegate(controller, config, null, subject.map(value -> applyToString(function, value)), 4, null);
    }

    public final PlayerDelegate provideBasicStateDelegate() {
        return new BasicStateDelegate(null, 1, null);
    }

    public final PlayerSession providePlayerSession(final PlayerSessionOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Returns the owner's existing session rather than creating a new one.
        return owner.getSession();
    }

    public final PlayerDelegate provideAccessibilityStateDelegate(final AccessibilityState accessibilityState) {
        Intrinsics.checkNotNullParameter(accessibilityState, "accessibilityState");
        return new AccessibilityStateDelegate(accessibilityState, 0L, null, 6, null);
    }

    public final PlayerDelegate provideResourcesDelegate(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Fails fast with NullPointerException if the application has no Resources.
        return new ResourcesDelegate(Objects.requireNonNull(application.getResources()));
    }

    public final PlayerDelegate provideControlsSettingsDelegate(final ControlsSettings controlsSettings) {
        Intrinsics.checkNotNullParameter(controlsSettings, "controlsSettings");
        return new ControlsSettingsDelegate(null, controlsSettings, 1, null);
    }

    public final PlayerDelegate provideStateSourceDelegate(final StateSource stateSource) {
        Intrinsics.checkNotNullParameter(stateSource, "stateSource");
        // Both StateSourceOptions flags are passed as false.
        return new StateSourceDelegate(stateSource, new StateSourceOptions(false, false, 3, null));
    }

    public final PlayerDelegate provideOptionsDelegate(final PlayerController controller, final PlayerOptions.Factory optionsFactory) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(optionsFactory, "optionsFactory");
        return new OptionsDelegate(controller, optionsFactory.create());
    }

    public final PlayerDelegate provideToggleDelegate() {
        // The toggle delegate is built with its first argument set to true.
        return new ToggleDelegate(true, null, 2, null);
    }

    public final PlayerDelegate providePlayerControllerDelegate(final PlayerController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // The controller already is a PlayerDelegate, so it is returned as it is.
        return controller;
    }

    public final PlayerDelegate provideSeekDelegate(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The seek step is read from an integer resource once, when the delegate is created.
        return new SeekDelegate(application.getResources().getInteger(IntegerRes.video_step_seek_interval_ms));
    }
}
