/*
 * Produces an app set ID signal as a ListenableFuture, or the placeholder AppSetIdInfo(null, -1)
 * when either enable flag is off. The lookup starts from a future already holding null, which is
 * bridged into a ListenableFuture and transformed asynchronously by AppSetIdInfoTransform on the
 * executor. When the timeout flag is on, that future is bounded by the configured milliseconds on
 * the scheduler. Any Exception, a timeout included, is reported and replaced by the same
 * placeholder.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppSetIdSignal implements CountedFuture {
    public final String tag;
    public final ClientConfig clientConfig;
    public final ErrorReporter errorReporter;
    public final ScheduledExecutorService scheduler;
    public final Scheduler2 executor;

    public AppSetIdSignal(String tag, ClientConfig clientConfig, ErrorReporter errorReporter, ScheduledExecutorService scheduler, Scheduler2 executor) {
        this.tag = tag;
        this.clientConfig = clientConfig;
        this.errorReporter = errorReporter;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    /**
     * Reports the failure under a fixed label and yields the same placeholder the disabled path
     * returns, so callers get a value rather than a failed future.
     */
    public final AppSetIdInfo onAppSetIdError(Exception e) {
        this.errorReporter.reportException(e, "AppSetIdInfoGmscoreSignal");
        return new AppSetIdInfo(null, -1);
    }

    @Override
    public final int getCount() {
        return 43;
    }

    @Override
    public final ListenableFuture getFuture() {
        // Both flags must be true; if either is false, no transform or timeout is set up.
        if (!((Boolean) FlagRegistry.getInstance().getValue(ConfigKeys.APP_SET_ID_ENABLED)).booleanValue() || !((Boolean) FlagRegistry.getInstance().getValue(ConfigKeys.APP_SET_ID_GMSCORE_ENABLED)).booleanValue()) {
            return FutureHelper.immediateFuture(new AppSetIdInfo(null, -1));
        }
        ListenableFuture transformAsync = FutureHelper.transformAsync(FutureBridge.toListenableFuture(NonceFutures.forValue(null), null), new AppSetIdInfoTransform(), this.executor);
        // The timeout wraps the transform before the catch below, so a timeout failure also ends
        // in onAppSetIdError.
        if (((Boolean) AppSetIdTimeoutFlags.TIMEOUT_ENABLED.getValue()).booleanValue()) {
            transformAsync = FutureHelper.withTimeout(transformAsync, (Long) AppSetIdTimeoutFlags.TIMEOUT_MILLIS.getValue(), TimeUnit.MILLISECONDS, this.scheduler);
        }
        // Catches any Exception from the transform or the timeout and maps it through
        // onAppSetIdError on the executor.
        return FutureHelper.catchingTyped(transformAsync, Exception.class, exception -> onAppSetIdError((Exception) exception), this.executor);
    }
}
