/*
 * Exposes one shared EntityEvent instance, INSTANCE, with no state of its own.
 */
package unnamed;

public final class DefaultProvider2 implements EntityEvent {
   public static final DefaultProvider2 INSTANCE = new DefaultProvider2();
}
