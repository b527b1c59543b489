/*
 * Creates one DefaultComponent when the class initializes and returns that same instance from
 * every getInstance call.
 */
package unnamed;

public abstract class InstanceHolder2 {
    public static final DefaultComponent instance;

    static {
        instance = new DefaultComponent();
    }

    public static DefaultComponent getInstance() {
        return instance;
    }
}
