/*
 * Global InstanceSource slot that starts at the default; the field is volatile, so a replacement
 * is seen by getInstance on every thread.
 */
package unnamed;

public abstract class InstanceHolder3 {
    public static final InstanceSource defaultInstance = new DefaultInstanceSource(null);
    public static volatile InstanceSource instance = defaultInstance;

    public static InstanceSource getInstance() {
        return instance;
    }
}
