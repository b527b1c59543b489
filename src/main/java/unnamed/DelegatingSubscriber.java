/*
 * Builds its AbstractRequest parent from the instance returned by DefaultInstances.get().
 */
package unnamed;

public final class DelegatingSubscriber extends AbstractRequest
        implements MessageInterface {

    public DelegatingSubscriber(SubscriberFactory factory) {
        super(DefaultInstances.get());
    }
}
