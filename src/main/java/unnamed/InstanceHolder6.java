/*
 * One InstanceProvider, created at class load, is returned by getInstance.
 */
package unnamed;

public abstract class InstanceHolder6 {
    public static final InstanceProvider instance = new InstanceProvider();

    public static InstanceProvider getInstance() {
        return instance;
    }
}
