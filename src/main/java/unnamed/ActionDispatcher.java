/*
 * Builds a ComponentSource from an EntityLayoutModule that wraps the given dependencies; null
 * dependencies throw at getClass.
 */
package unnamed;

public final class ActionDispatcher {

    public final ComponentSource requestAction(final EntityLayoutDependencies entityLayoutDependencies) {
        entityLayoutDependencies.getClass();
        return ComponentSourceFactory.factory().create(new EntityLayoutModule(entityLayoutDependencies));
    }
}
