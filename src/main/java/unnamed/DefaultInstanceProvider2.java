/*
 * Request builder seeded with the SubMessage default instance.
 */
package unnamed;

public final class DefaultInstanceProvider2 extends BaseRequest implements LiteMessageView {
   public DefaultInstanceProvider2(RequestBuilderToken builder) {
      super(SubMessage.defaultInstance());
   }
}
