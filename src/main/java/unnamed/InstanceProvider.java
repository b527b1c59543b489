/*
 * Holds a shared singleton of this Factory implementation, which adds no members.
 */
package unnamed;

public final class InstanceProvider implements Factory {
    public static final Factory INSTANCE = new InstanceProvider();
}
