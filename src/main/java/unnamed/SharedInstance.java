/*
 * Eager singleton created once in the static initializer; getInstance and getDefault both return
 * that same object.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE;
    static {
        INSTANCE = new SharedInstance();
    }
    public static SharedInstance getInstance() {
        return INSTANCE;
    }
    public static SharedInstance getDefault() {
        return getInstance();
    }
}
