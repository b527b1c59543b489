/*
 * Stateless AccessLevel implementation shared as a single instance.
 */
package unnamed;

public final class DefaultInstanceHolder2 implements AccessLevel {
   public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
