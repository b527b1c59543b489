/*
 * Provider that asks the module for a component on every get() and passes the result through
 * Preconditions3.checkNotNull. No instance is cached, so each call returns whatever
 * provideComponent yields at that moment.
 */
package unnamed;

public final class ProvisionedComponentFactory implements Factory2 {
    public final ProvisionModule module;

    public ProvisionedComponentFactory(final ProvisionModule module) {
        this.module = module;
    }

    /**
     * Static creation helper, equivalent to calling the constructor.
     */
    public static ProvisionedComponentFactory of(
            final ProvisionModule module) {
        return new ProvisionedComponentFactory(module);
    }

    public static ProvisionedComponent resolveComponent(
        ProvisionModule module) {
        ProvisionedComponent get;
        get = (ProvisionedComponent) Preconditions3.checkNotNull(
            module.provideComponent()
        );
        return get;
    }

    @Override
    public ProvisionedComponent get() {
        return ProvisionedComponentFactory.resolveComponent(this.module);
    }
}
