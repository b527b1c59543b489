/*
 * Runnable that, when run, looks up the service for the request's target and calls flush on it.
 */
package unnamed;

public final class DeferredFlushTask implements Runnable {
    public final FlushRequest request;

    public DeferredFlushTask(FlushRequest flushRequest) {
        this.request = flushRequest;
    }

    @Override
    public final void run() {
        ServiceLocator.from(this.request.target).getService().flush();
    }
}
