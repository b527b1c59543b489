/*
 * Passes a result on to a ResultCallback through ResultDispatcher, after wrapping the payload in a
 * StatusResult inside an EnabledState.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResultCallbackAdapter extends ResultBase {
    public final ResultCallback callback;

    public ResultCallbackAdapter(ResultHolder result, ResultCallback resultCallback) {
        super();
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(Status status, ParcelableRequest t) {
        // The incoming status reaches the dispatcher unchanged, but the wrapped result always
        // carries Status.f.
        ResultDispatcher.dispatch(status, new EnabledState(new StatusResult(Status.f, t)), this.callback);
    }
}
