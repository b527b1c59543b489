/*
 * ConstantInterface with no members, shared through a static instance typed as the interface.
 */
package unnamed;

public final class SharedSerializerHolder implements ConstantInterface {
   public static final ConstantInterface INSTANCE = new SharedSerializerHolder();
}
