/*
 * Holds one StateSupplier created when the class initializes and returned by every getInstance
 * call.
 */
package unnamed;

public abstract class StateSupplierHolder {
    public static StateSupplier getInstance() {
        return INSTANCE;
    }

    public static final StateSupplier INSTANCE = new StateSupplier();
}
