package unnamed;

/**
 * The module its factories read the item store and the service from.
 */
public interface LifecycleModule {
    ItemStore3 provideItemStore();

    ServiceInstance createService(ResourceStrings dependency);
}
