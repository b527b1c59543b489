/*
 * Produces a ListenableFuture of signal data along a path chosen by config flags that are read
 * again on every call. If signals are disabled or the kill switch is on, it returns an immediate
 * PvidBundleWriter(null, -1). Without async signals, it reads state from signalsManager and
 * transforms it with StateTransform. With async signals, it reads state either directly or through
 * signalsManager and transforms it asynchronously. It then optionally applies a timeout on
 * executor and turns any Exception into a SignalFallback result run on clock.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalGenerator implements CountedFuture {
    public final Context context;
    public final SignalsFactory signalsFactory;
    public StateProvider signalsManager;
    public final ScheduledExecutorService executor;
    public final Scheduler2 clock;

    /**
     * signalsManager is set here only when direct state was off when this object was built; otherwise
     * it stays null until a call without async signals needs it.
     */
    public SignalGenerator(Context context, SignalsFactory signalsFactory, ScheduledExecutorService executor, Scheduler2 clock) {
        if (!((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.DIRECT_STATE_ENABLED)).booleanValue()) {
            StateProvider managerObject = StateProviders.getClient(context);
            this.signalsManager = managerObject;
        }
        this.context = context;
        this.signalsFactory = signalsFactory;
        this.executor = executor;
        this.clock = clock;
    }

    @Override
    public final ListenableFuture getFuture() {
        if (((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.SIGNALS_ENABLED)).booleanValue()) {
            if (!((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.SIGNALS_KILL_SWITCH)).booleanValue()) {
                if (!((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.ASYNC_SIGNALS_ENABLED)).booleanValue()) {
                    // When the constructor did not create the manager, the first call that reaches
                    // this branch creates it, and later calls reuse it.
                    if (this.signalsManager == null) {
                        this.signalsManager = StateProviders.getClient(this.context);
                    }
                    return FutureHelper.transform(FutureBridge.toListenableFuture(this.signalsManager.getState(), null), new StateTransform(), DefaultScheduler2.EXECUTOR);
                }
                Task2 processorState;
                // The flag is read again here, so it can differ from the value the constructor
                // saw. In the else branch, signalsManager is non-null only if the constructor or
                // an earlier non-async call set it.
                if (((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.DIRECT_STATE_ENABLED)).booleanValue()) {
                    processorState = DirectStateReader.read(this.context);
                } else {
                    processorState = this.signalsManager.getState();
                }
                // A null state gives the same immediate PvidBundleWriter(null, -1) result as the
                // disabled path.
                if (processorState == null) {
                    return FutureHelper.immediateFuture(new PvidBundleWriter(null, -1));
                }
                ListenableFuture transformed = FutureHelper.transformAsync(FutureBridge.toListenableFuture(processorState, null), new AsyncStateTransform(), DefaultScheduler2.EXECUTOR);
                // The timeout length is read from TIMEOUT_MILLIS at call time. The timeout is
                // applied before the catching step, so a failure it produces is also routed to
                // SignalFallback when that failure is an Exception.
                if (((Boolean) ConfigRegistry.getInstance().getValue(ConfigKeys.TIMEOUT_ENABLED)).booleanValue()) {
                    transformed = FutureHelper.withTimeout(transformed, ((Long) ConfigRegistry.getInstance().getValue(ConfigKeys.TIMEOUT_MILLIS)).longValue(), TimeUnit.MILLISECONDS, this.executor);
                }
                return FutureHelper.catchingTyped(transformed, Exception.class, new SignalFallback(this), this.clock);
            }
        }
        return FutureHelper.immediateFuture(new PvidBundleWriter(null, -1));
    }

    @Override
    public final int getCount() {
        return 11;
    }
}
