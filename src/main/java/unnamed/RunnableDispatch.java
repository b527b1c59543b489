/*
 * Runnable that, when run, hands the request and callback to the worker together with the queue's
 * position as read at that moment, not at construction.
 */
package unnamed;

public final class RunnableDispatch implements Runnable {
    public final DispatchQueue queue;
    public final MediaEventListener worker;
    public final MediaRequest request;
    public final MediaCallback callback;

    public RunnableDispatch(DispatchQueue queue, MediaEventListener worker, MediaRequest  request, MediaCallback  callback) {
        this.queue = queue;
        this.worker = worker;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PlaybackPosition position = this.queue.position;
        MediaRequest req = this.request;
        // The leading 0 is passed through unchanged; its meaning belongs to MediaEventListener.
        this.worker.dispatch(0, position, req, this.callback);
    }
}
