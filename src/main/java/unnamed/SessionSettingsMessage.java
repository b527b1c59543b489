/*
 * A protobuf-lite message holding a mode number, an optional settings message and a byte payload.
 * One default instance is built and registered when the class loads, and builders and parsing
 * start from it. dynamicMethod answers the runtime's numbered requests. The static setters change
 * fields directly, and bit 0 of bitField0 records whether settings was set.
 */
package unnamed;

public final class SessionSettingsMessage extends GeneratedMessage implements MessageInterface {
    private static final SessionSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;
    private ConfigProto3 settings;
    private ByteInput payload = ByteInput.EMPTY;

    public static SessionBuilder newBuilder() {
        return (SessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionSettingsMessage parseFrom(ByteInput byteInput, ExtensionRegistryLite extensionRegistryLite) {
        return (SessionSettingsMessage) parseMessage(DEFAULT_INSTANCE, byteInput, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The cases are keyed on i - 1, so request 1 hits case 0 and request 6 hits case 5.
        // Request 2 and any value outside 1 to 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SessionSettingsMessage();
            case 2:
                Object[] objArr = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new SessionBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final ConfigProto3 getSettings() {
        // Never returns null, because an unset field yields ConfigProto3's default copy. Use
        // hasSettings to tell an unset field from a default one.
        ConfigProto3 configProto3 = this.settings;
        return configProto3 == null ? ConfigProto3.getDefaultInstanceCopy() : configProto3;
    }

    public final ByteInput getPayload() {
        return this.payload;
    }

    public final boolean hasSettings() {
        return (this.bitField0 & 1) != 0;
    }

    static {
        SessionSettingsMessage sessionSettingsProto = new SessionSettingsMessage();
        DEFAULT_INSTANCE = sessionSettingsProto;
        GeneratedMessage.registerDefaultInstance(SessionSettingsMessage.class, sessionSettingsProto);
    }

    public static void clearMode(SessionSettingsMessage proto, int i) {
        // Sets mode back to 0, the value an unset int field reads as.
        proto.mode = 0;
    }

    public static void setSettings(SessionSettingsMessage  proto, ConfigProto3 configProto) {
        // Null settings throw NullPointerException before any field changes.
        configProto.getClass();
        proto.settings = configProto;
        // Setting bit 0 makes hasSettings report true, and no method here clears it.
        proto.bitField0 |= 1;
    }

    public static void setPayload(SessionSettingsMessage proto, ByteInput byteInput) {
        proto.payload = byteInput;
    }
}
