package unnamed;

/**
 * The module its factory reads the item store from.
 */
public interface LifecycleModule {
    ItemStore3 provideItemStore();
}
