/*
 * Forwards analytics calls to an ErrorRouter only while the remote flag "vision-enabled" is on.
 * The constructor sets the flag to false and builds a Completable from the flag load that stores
 * the loaded result in enabledFlag. It then gives that Completable and function1 to a
 * PendingActionQueue. Each public method submits a Function0 to the queue; when the action runs,
 * it reads enabledFlag and either calls the matching delegate method or clears the queue. The
 * static getters give the anonymous actions access to the fields.
 */
package unnamed;

import io.reactivex.Maybe;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisionEventForwarder implements Receiver {
    public final ErrorRouter delegate;
    public final PendingActionQueue dispatcher;
    /**
     * Holds a Boolean that starts FALSE and is written only by updateEnabled.
     */
    public final AtomicReference enabledFlag;

    public VisionEventForwarder(ErrorRouter errorRouter, CachedPageSource.WeightedSelector weightedSelector, Function1 function1) {
        Objects.requireNonNull(errorRouter);
        Objects.requireNonNull(weightedSelector);
        Objects.requireNonNull(function1);
        this.delegate = errorRouter;
        this.enabledFlag = new AtomicReference(Boolean.FALSE);
        // onErrorComplete turns a failed load into plain completion, and an empty result never
        // reaches doOnSuccess. In both cases the flag stays false.
        Maybe maybe = weightedSelector.loadMaybe("vision-enabled").onErrorComplete();
        Function1 onResult = result -> updateEnabled(this, (FeatureConfigurationItem.Variant) result);
        // ignoreElement drops the value, so the queue sees only when the load ends; the flag has
        // already been set in doOnSuccess by then.
        this.dispatcher = new PendingActionQueue(Objects.requireNonNull(maybe.doOnSuccess(result -> invokeFunction(onResult, result)).ignoreElement()), function1);
    }

    public static void invokeFunction(Function1 function, Object result) {
        function.invoke(result);
    }

    public static Unit updateEnabled(VisionEventForwarder visionEventForwarder, FeatureConfigurationItem.Variant result) {
        // The variant is unwrapped and reduced to a boolean by FlagResults before it is stored.
        visionEventForwarder.enabledFlag.set(FlagResults.isEnabled(FlagResults.unwrap(result)));
        return Unit.INSTANCE;
    }

    public static final PendingActionQueue getDispatcher(VisionEventForwarder visionEventForwarder) {
        return visionEventForwarder.dispatcher;
    }

    public static final ErrorRouter getDelegate(VisionEventForwarder visionEventForwarder) {
        return visionEventForwarder.delegate;
    }

    public static final AtomicReference getEnabledFlag(VisionEventForwarder visionEventForwarder) {
        return visionEventForwarder.enabledFlag;
    }

    public void logEvent(String eventName, Map input) {
        // Arguments are null-checked at call time, before anything is queued.
        eventName.getClass();
        input.getClass();
        // Inside the action, forwarder and VisionEventForwarder.this name the same instance.
        final VisionEventForwarder forwarder = this;
        this.dispatcher.submit(new Function0() {
            public final void run() {
                // The flag is read when the action runs, not when it is submitted. If the flag is
                // off, the queue is cleared instead of forwarding.
                if (((Boolean) getEnabledFlag(VisionEventForwarder.this).get()).booleanValue()) {
                    getDelegate(forwarder).logEvent(eventName, input);
                } else {
                    getDispatcher(VisionEventForwarder.this).clear();
                }
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // Function0 entry point: runs the gated call and returns Unit.INSTANCE.
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public void recordEvent(PlaybackEvent playbackEvent) {
        playbackEvent.getClass();
        final VisionEventForwarder forwarder = this;
        // Same gate as logEvent: forward to recordEvent while enabled, otherwise clear the queue.
        this.dispatcher.submit(new Function0() {
            public final void run() {
                if (((Boolean) getEnabledFlag(VisionEventForwarder.this).get()).booleanValue()) {
                    getDelegate(forwarder).recordEvent(playbackEvent);
                } else {
                    getDispatcher(VisionEventForwarder.this).clear();
                }
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public void recordUserProperty(RecordProperty recordProperty) {
        recordProperty.getClass();
        final VisionEventForwarder forwarder = this;
        // Same gate: forward to recordUserProperty while enabled, otherwise clear the queue.
        this.dispatcher.submit(new Function0() {
            public final void run() {
                if (((Boolean) getEnabledFlag(VisionEventForwarder.this).get()).booleanValue()) {
                    getDelegate(forwarder).recordUserProperty(recordProperty);
                } else {
                    getDispatcher(VisionEventForwarder.this).clear();
                }
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public void setUserFlag(String name, boolean z) {
        name.getClass();
        final VisionEventForwarder forwarder = this;
        // Same gate: name and z are captured now and forwarded only if the flag is on when the
        // action runs.
        this.dispatcher.submit(new Function0() {
            public final void run() {
                if (((Boolean) getEnabledFlag(VisionEventForwarder.this).get()).booleanValue()) {
                    getDelegate(forwarder).setUserFlag(name, z);
                } else {
                    getDispatcher(VisionEventForwarder.this).clear();
                }
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    public void recordException(ConsentStatus throwable) {
        throwable.getClass();
        final VisionEventForwarder forwarder = this;
        // Same gate: forward to recordException while enabled, otherwise clear the queue.
        this.dispatcher.submit(new Function0() {
            public final void run() {
                if (((Boolean) getEnabledFlag(VisionEventForwarder.this).get()).booleanValue()) {
                    getDelegate(forwarder).recordException(throwable);
                } else {
                    getDispatcher(VisionEventForwarder.this).clear();
                }
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }
}
