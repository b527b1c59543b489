/*
 * Holds one MotFactory created when the class loads, and every getInstance call returns it.
 */
package unnamed;

public abstract class MotFactoryHolder {
    public static final MotFactory INSTANCE = new MotFactory();

    public static MotFactory getInstance() {
        return INSTANCE;
    }
}
