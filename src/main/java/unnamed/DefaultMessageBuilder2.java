/*
 * Builder that starts from the SettingsMessage default instance.
 */
package unnamed;

public final class DefaultMessageBuilder2 extends BaseBuilder2 implements MessageView {
   public DefaultMessageBuilder2(MessageBuilderToken builder) {
      super(SettingsMessage.getDefaultInstance());
   }
}
