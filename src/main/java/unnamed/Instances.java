/*
 * Holds one shared DefaultSupplier, created when the class loads and returned by every getInstance
 * call.
 */
package unnamed;

public abstract class Instances {

    public static final DefaultSupplier instance = new DefaultSupplier();

    public static DefaultSupplier getInstance() {
        return instance;
    }
}
