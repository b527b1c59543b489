/*
 * Holds one eagerly created ServiceInstance and returns that same object from getInstance.
 */
package unnamed;

public abstract class ServiceHolder {
    public static final ServiceInstance INSTANCE = new ServiceInstance();

    public static ServiceInstance getInstance() {
        return INSTANCE;
    }
}
