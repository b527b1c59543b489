/*
 * DefaultProvider2 implementation with no state, shared through the static INSTANCE field.
 */
package unnamed;

public final class DefaultProvider3 implements DefaultProvider2 {
    public static final DefaultProvider2 INSTANCE = new DefaultProvider3();
}
