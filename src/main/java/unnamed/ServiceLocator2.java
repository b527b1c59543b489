/*
 * Abstract lookup that returns a service object for a requested class.
 */
package unnamed;

public abstract class ServiceLocator2 {
    public abstract Object getService(Class cls);
}
