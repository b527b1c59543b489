package unnamed;

public final class CallbackWrapper implements ResultCallback5 {
    public final ResultCallback5 delegate;
    public final RequestTracker owner;

    public CallbackWrapper(RequestTracker client, ResultCallback5 callback) {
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
        ResultData result = (ResultData) object;
        RequestTracker.markComplete(tracker);
        this.delegate.onSuccess(result);
    }
}
