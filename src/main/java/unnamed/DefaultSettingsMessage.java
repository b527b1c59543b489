/*
 * Builder whose base starts from the SettingsMessage default instance.
 */
package unnamed;

public final class DefaultSettingsMessage extends BaseBuilder2 implements MessageContract {
    public DefaultSettingsMessage(BuilderMarker registry) {
        super(SettingsMessage.getDefaultInstance());
    }
}
