package unnamed;

public final class SettingsWrapper extends BaseRequest implements SettingsOrBuilder {
    /**
     * Every instance starts from ProtoDefaultMessage.getDefaultInstance() as its base message.
     */
    public SettingsWrapper(BuilderAccess access) {
        super(ProtoDefaultMessage.getDefaultInstance());
    }
}
