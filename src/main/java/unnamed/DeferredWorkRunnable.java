/*
 * Defers a dispatch call: run passes 0, the owner's target, the request and the callback to
 * dispatcher.
 */
package unnamed;

public final class DeferredWorkRunnable implements Runnable {

    public final WorkOwner owner;
    public final WorkDispatcher dispatcher;
    public final WorkRequest request;
    public final WorkCallback callback;

    public DeferredWorkRunnable(WorkOwner owner, WorkDispatcher dispatcher, WorkRequest request, WorkCallback callback) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // owner.target is read when run executes, not at construction, so a target replaced in
        // between is the one used.
        this.dispatcher.dispatch(0, this.owner.target, this.request, this.callback);
    }
}
