package unnamed;

/**
 * Watches a layout's view states (EntityLayoutDependencies.viewStateObserver); its callers in the
 * build call none of its members yet.
 */
public interface Observer {
}
