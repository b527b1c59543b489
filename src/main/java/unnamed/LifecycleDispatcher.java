package unnamed;

/**
 * Hands start and stop to a LifecycleListener3; written from its implementer LifecycleStarter.
 */
public interface LifecycleDispatcher {
    void dispatchStart(LifecycleListener3 listener);

    void dispatchStop(LifecycleListener3 listener);
}
