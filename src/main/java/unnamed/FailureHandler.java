package unnamed;

public final class FailureHandler implements FailureListener {
    public final RequestTracker tracker;
    public final long requestId;

    public FailureHandler(RequestTracker requestTracker, long j) {
        this.tracker = requestTracker;
        this.requestId = j;
    }

    /**
     * Reports the failure to the tracker's source under the request id captured at construction.
     */
    @Override
    public final void onFailure(Exception e) {
        // 13 is the fallback code for failures that carry no code of their own
        int code = e instanceof CodedException2 ? ((CodedException2) e).getCode() : 13;
        long requestId = this.requestId;
        ResultReporter.of(this.tracker.source).reportFailure(requestId, code);
    }
}
