/*
 * Holds one eagerly created ServiceHelper shared through the static instance accessor.
 */
package unnamed;

public abstract class ServiceHelperHolder {
    public static ServiceHelper instance() {
        return instance;
    }

    public static final ServiceHelper instance = new ServiceHelper();
}
