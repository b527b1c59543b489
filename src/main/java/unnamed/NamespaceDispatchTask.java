/*
 * Delivers one message to the receiver registered for its namespace in the owner's subscriber map,
 * or logs a warning and drops the message when no receiver is registered.
 */
package unnamed;

public final class NamespaceDispatchTask implements Runnable {

    public final CacheOwner owner;

    public final String namespace;

    public final String message;

    /**
     * The channel argument is accepted but not kept.
     */
    public NamespaceDispatchTask(MessageChannel channel, CacheOwner owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        MessagingApi.BrokeredMessageReceiver receiver;
        // Only the lookup holds the subscriber map's monitor; delivery runs after the block ends,
        // so the receiver is called without that lock held.
        synchronized (CacheOwner.getSubscribers(this.owner)) {
            receiver = (MessagingApi.BrokeredMessageReceiver) CacheOwner.getSubscribers(this.owner).get(this.namespace);
        }
        if (receiver != null) {
            receiver.deliver(CacheOwner.getCacheData(this.owner), this.namespace, this.message);
        } else {
            Object[] args = {this.namespace};
            CacheOwner.getLogger().warn("Discarded message for unknown namespace '%s'", args);
        }
    }

}
