package unnamed;

/**
 * The module ConstantProvider calls: lifecycleListener.
 */
public interface CompositeResultSource3 {
    AdLifecycleListener lifecycleListener();
}
