package unnamed;

public final class ResultForwarder implements ValueConsumer2 {
    public final KeyDescriptor listener;

    public ResultForwarder(KeyDescriptor listener, boolean z) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        EventRecorder eventRecorder = (EventRecorder) result;
    }
}
