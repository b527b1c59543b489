/*
 * Runnable that, when run, builds a task chain from the source's handle and dispatches the stored
 * request params through that chain.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final ErrorCallback source;
    public final RequestParams target;

    public DispatchTask(ErrorCallback source, RequestParams target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        // The source must be a RequestDispatcher when this runs, or run throws ClassCastException.
        TaskChains.from(((RequestDispatcher) this.source).handle).dispatch(this.target);
    }
}
