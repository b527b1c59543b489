/*
 * Wraps a FutureCallback so that a RequestTracker is marked complete before the wrapped callback
 * hears the outcome, on both success and failure.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class CallbackWrapper implements FutureCallback {
    public final FutureCallback delegate;
    public final RequestTracker owner;

    public CallbackWrapper(RequestTracker client, FutureCallback callback) {
        this.delegate = callback;
        this.owner = client;
    }

    @Override
    public final void onFailure(Throwable status) {
        RequestTracker.markComplete(this.owner);
        this.delegate.onFailure(status);
    }

    @Override
    public final void onSuccess(Object object) {
        final RequestTracker tracker = this.owner;
        // The cast runs before markComplete, so a result that is not ResultData throws
        // ClassCastException and leaves the tracker unmarked.
        ResultData result = (ResultData) object;
        RequestTracker.markComplete(tracker);
        this.delegate.onSuccess(result);
    }
}
