/*
 * PlayerEvent2 with no members, shared through a single static instance.
 */
package unnamed;

public final class SharedInstanceHolder3 implements PlayerEvent2 {
   public static final SharedInstanceHolder3 INSTANCE = new SharedInstanceHolder3();
}
