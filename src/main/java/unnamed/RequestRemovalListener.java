/*
 * Completion callback that removes a sink from its owning registry's listeners once the task
 * finishes, whatever the outcome; the task itself is never inspected.
 */
package unnamed;

public final class RequestRemovalListener implements TaskCompleteListener {
    public final ListenerRegistry owner;
    public final BundleSink listener;

    public RequestRemovalListener(ListenerRegistry listenerRegistry, BundleSink bundleSink) {
        this.owner = listenerRegistry;
        this.listener = bundleSink;
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        ListenerRegistry.getListeners(this.owner).remove(this.listener);
    }
}
