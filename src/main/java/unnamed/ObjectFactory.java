/*
 * Provider whose get builds a new ProducedObject on each call; create returns the holder's
 * instance instead.
 */
package unnamed;

public final class ObjectFactory implements KeySetProvider {
  @Override
  public final Object get() {
    return new ProducedObject();
  }

  public static ObjectFactory create() {
    return ObjectFactoryHolder.getInstance();
  }
}
