/*
 * Wraps a LifecycleModule and hands out its item store. get() forwards the held module to the
 * static provideComponent, which calls provideItemStore and passes the result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public final class ComponentProviderFactory3 implements Factory2 {

    /**
     * Fixed at construction; create() is only a shorthand for the constructor.
     */
    public final LifecycleModule module;

    public ComponentProviderFactory3(LifecycleModule lifecycleModule) {
        module = lifecycleModule;
    }

    public static ComponentProviderFactory3 create(LifecycleModule lifecycleModule) {
        return new ComponentProviderFactory3(lifecycleModule);
    }

    public static ItemStore3 provideComponent(LifecycleModule lifecycleModule) {
        return Preconditions3.checkNotNull(lifecycleModule.provideItemStore());
    }

    @Override
    public ItemStore3 get() {
        return provideComponent(module);
    }
}
