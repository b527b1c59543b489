/*
 * Hands out a shared instance through a holder; each create call returns a new KeySet.
 */
package unnamed;

public final class MessageFactory implements KeySetProvider {
  public static MessageFactory defaultInstance() {
    return MessageFactoryHolder.instance();
  }

  @Override
  public final Object create() {
    return new KeySet();
  }
}
