/*
 * Generated protobuf-lite message with an int status and a byte payload. A single default instance
 * is created and registered when the class loads, and newBuilder, parseFrom and getDefaultInstance
 * all start from it. dynamicMethod answers the runtime's requests for that instance, new
 * instances, builders and message metadata.
 */
package unnamed;

public final class ConfigMessage14 extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ConfigMessage14 DEFAULT_INSTANCE;
    private int status_;
    /**
     * Defaults to ByteInput.EMPTY, so getPayload returns a non-null value unless setPayload stores
     * null.
     */
    private ByteInput payload_ = ByteInput.EMPTY;

    static {
        ConfigMessage14 configMessage14 = new ConfigMessage14();
        DEFAULT_INSTANCE = configMessage14;
        GeneratedMessage.registerDefaultInstance(ConfigMessage14.class, configMessage14);
    }

    public static ConfigMessage14Builder newBuilder() {
        return (ConfigMessage14Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage14 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage14 parseFrom(ByteInput byteInput, ExtensionRegistry2 extensionRegistry2) {
        return (ConfigMessage14) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, byteInput, extensionRegistry2);
    }

    public static void clearStatus(ConfigMessage14 configMessage14, int i) {
        // Resets status_ to 0 whatever int is passed.
        configMessage14.status_ = 0;
    }

    public static void setPayload(ConfigMessage14 configMessage14, ByteInput byteInput) {
        configMessage14.payload_ = byteInput;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one, so for example i = 1 hits case 0 and returns 1, i =
        // 4 hits case 3 and returns a new message, and i = 2 falls through to null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage14();
            case 4:
                return new ConfigMessage14Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getStatus() {
        return this.status_;
    }

    public final ByteInput getPayload() {
        return this.payload_;
    }
}
