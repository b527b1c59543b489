/*
 * Keeps one InstanceType created at class load and returns it from getInstance.
 */
package unnamed;

public abstract class InstanceHolder5 {
    public static final InstanceType INSTANCE = new InstanceType();

    public static InstanceType getInstance() {
        return INSTANCE;
    }
}
