/*
 * Runs one feature request against a client and reports its outcome through a result callback. run
 * executes the request, and failures reach the callback either directly or, for remote errors, as
 * a Status turned into an exception by the notifier. The operation also reports the request's
 * features and auto-resolve flag, and registers its callback with a result holder.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ResultTaskOperation extends TaskOperation {
    public final ResultCallback taskCompletionSource;
    public final FeatureRequest featureRequest;
    public final ResultNotifier resolver;

    public ResultTaskOperation(int callType, FeatureRequest featureRequest, ResultCallback resultCallback, ResultNotifier resultNotifier) {
        super(callType);
        this.taskCompletionSource = resultCallback;
        this.featureRequest = featureRequest;
        this.resolver = resultNotifier;
        // Call type 2 cannot be combined with a request that auto-resolves missing features, so
        // such a request fails here before the operation exists.
        if (callType == 2 && featureRequest.shouldAutoResolveMissingFeatures()) {
            Preconditions6.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            // Guarantees the constructor ends abruptly even if the fail call were to return.
            throw null;
        }
    }

    @Override
    public final void onStatusFailure(Status status) {
        ResultNotifier resultNotifier = this.resolver;
        this.taskCompletionSource.setException(resultNotifier.toException(status));
    }

    @Override
    public final void onException(Exception exc) {
        this.taskCompletionSource.setException(exc);
    }

    @Override
    public final void run(Request request) {
        try {
            this.featureRequest.execute(request.getClient(), this.taskCompletionSource);
        } catch (DeadObjectException e) {
            throw sneakyThrow(e);
        } catch (RemoteException e2) {
            // Other remote errors are mapped to a Status and routed through onStatusFailure, so
            // the callback gets the notifier's exception for that status.
            onStatusFailure(ExceptionMapper.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime errors from the request complete the callback exceptionally instead of
            // propagating out of run.
            this.taskCompletionSource.setException(e3);
        }
    }

    @Override
    public final void attachTo(ResultHolder resultHolder, boolean enabled) {
        // The enabled flag is passed through unchanged with the callback.
        resultHolder.register(this.taskCompletionSource, enabled);
    }

    @Override
    public final boolean shouldAutoResolve(Request request) {
        return this.featureRequest.shouldAutoResolveMissingFeatures();
    }

    @Override
    public final FeatureFlag[] getFeatures(Request request) {
        return this.featureRequest.getFeatures();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
