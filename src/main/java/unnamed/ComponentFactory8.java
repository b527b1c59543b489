/*
 * Provides a ComponentCatalog by asking the held ComponentModule for one on every get call and
 * passing it through ProviderChecks.requireProvided; the static methods allow creation and lookup
 * without an instance.
 */
package unnamed;

public final class ComponentFactory8 implements ComponentProvider {
    public final ComponentModule source;

    public ComponentFactory8(ComponentModule source) {
        this.source = source;
    }

    public static ComponentFactory8 create(ComponentModule source) {
        return new ComponentFactory8(source);
    }

    public static ComponentCatalog provideCatalog(ComponentModule source) {
        return (ComponentCatalog) ProviderChecks.requireProvided(source.provideCatalog());
    }

    @Override
    public ComponentCatalog get() {
        return provideCatalog(this.source);
    }
}
