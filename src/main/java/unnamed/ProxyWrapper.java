/*
 * Builder that starts from the default WrappedMessage instance.
 */
package unnamed;

public final class ProxyWrapper extends BaseBuilder2 implements MessageContract {
   public ProxyWrapper(BuilderToken token) {
      super(WrappedMessage.defaultInstance());
   }
}
