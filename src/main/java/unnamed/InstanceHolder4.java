/*
 * Holds one shared instance in INSTANCE; the class has no other state.
 */
package unnamed;

public final class InstanceHolder4 {
    public static final InstanceHolder4 INSTANCE = new InstanceHolder4();
}
