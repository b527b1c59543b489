package unnamed;

/**
 * Adds no members to BaseListener or to its BaseCallback.
 */
public interface Subscription3
        extends BaseListener {
    interface SubscriptionListener
            extends BaseListener.BaseCallback {
    }
}
