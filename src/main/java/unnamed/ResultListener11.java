/*
 * Future callback that, on success, casts the result to Listener2 and calls its onResult;
 * onFailure does nothing.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultListener11
implements FutureCallback {
    public ResultListener11(ResultSource source) {
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object object) {
        ((Listener2)object).onResult();
    }
}
