/*
 * Future callback that routes a failure's message, or a successful Payload, to its
 * ResultPresenter.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultListener6 implements FutureCallback {
    public final ResultPresenter presenter;

    public ResultListener6(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Throwable error) {
        // getMessage can return null, and that value is passed on unchanged.
        this.presenter.showError(error.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a Payload fails the cast.
        this.presenter.showPayload((Payload) result);
    }
}
