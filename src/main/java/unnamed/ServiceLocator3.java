/*
 * Static accessor that always returns the shared DefaultFactory instance as the registry.
 */
package unnamed;

public abstract class ServiceLocator3 {
    public static Factory2 getServiceRegistry() {
        return DefaultFactory.INSTANCE;
    }
}
