/*
 * Resolves the Service once, at class initialization, through ServiceLocators.
 */
package unnamed;

public abstract class ServiceLocator5 {

    public static final Service service = (Service) ServiceLocators.resolve(ServiceLocatorImpl.INSTANCE);
}
