package unnamed;

public final class SettingsWrapper extends BaseRequest implements SettingsOrBuilder {
    /**
     * Every instance starts from ProtoDefaultMessage.defaultInstance() as its base message.
     */
    public SettingsWrapper(BuilderAccess access) {
        super(ProtoDefaultMessage.defaultInstance());
    }
}
