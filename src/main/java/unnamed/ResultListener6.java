package unnamed;

public final class ResultListener6 implements ResultCallback5 {
    public final ResultPresenter presenter;

    public ResultListener6(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Throwable error) {
        this.presenter.showError(error.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        this.presenter.showPayload((Payload) result);
    }
}
