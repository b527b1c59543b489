/*
 * Implements SingletonMarker2 with no members, and callers share the single INSTANCE.
 */
package unnamed;

public final class DefaultInstance3 implements SingletonMarker2 {
    public static final DefaultInstance3 INSTANCE = new DefaultInstance3();
}
