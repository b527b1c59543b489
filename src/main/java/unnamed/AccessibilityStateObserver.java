/*
 * Turns Android accessibility state changes into an RxJava Observable. Subscribing registers a
 * state-change listener on the held AccessibilityManager and sets a cancellation that removes it.
 * Each callback re-queries the enabled service list and emits an AccessibilityState built from
 * whether that list is non-empty, ignoring the flag the callback passed. Nothing is emitted on
 * subscribe, so isAccessibilityEnabled is the way to read the current value.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public final class AccessibilityStateObserver {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityStateObserver(AccessibilityManager accessibilityManager) {
        accessibilityManager.getClass();
        this.accessibilityManager = accessibilityManager;
    }

    public final Observable observeEnabledState() {
        Observable observable = Observable.create(emitter -> subscribeToStateChanges(this, emitter));
        observable.getClass();
        return observable;
    }

    public final boolean isAccessibilityEnabled() {
        return this.hasEnabledServices(this.accessibilityManager);
    }

    public final boolean hasEnabledServices(AccessibilityManager accessibilityManager) {
        // Feedback mask 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, so only services giving
        // spoken feedback count.
        List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(1);
        services.getClass();
        return !((Collection)services).isEmpty();
    }

    public static void subscribeToStateChanges(AccessibilityStateObserver observer, CompletableEmitter2 emitter) {
        emitter.getClass();
        AccessibilityManager.AccessibilityStateChangeListener listener = (enabled) -> notifyStateChanged(emitter, observer, enabled);
        AccessibilityManager manager = observer.accessibilityManager;
        manager.addAccessibilityStateChangeListener(listener);
        // Without this cancellation the listener would stay registered after the subscriber
        // disposes.
        emitter.setCancellation(() -> unsubscribe(observer, listener));
    }

    public static final void unsubscribe(AccessibilityStateObserver observer, AccessibilityManager.AccessibilityStateChangeListener listener) {
        AccessibilityManager manager = observer.accessibilityManager;
        manager.removeAccessibilityStateChangeListener(listener);
    }

    public static final void notifyStateChanged(CompletableEmitter2 emitter, AccessibilityStateObserver observer, boolean enabled) {
        // Callbacks arriving after disposal are dropped instead of emitted.
        if (!emitter.isDisposed()) {
            emitter.onNext(new AccessibilityState(observer.hasEnabledServices(observer.accessibilityManager)));
        }
    }
}
