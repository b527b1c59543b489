/*
 * Holds a message with an int number and an optional SubMessage. A single shared default instance
 * is registered with ProtoMessageBase when the class loads, and newBuilder and parseFrom both
 * start from it.
 */
package unnamed;

public final class ConfigMessage5 extends ProtoMessageBase implements MessageInterface {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private int number;
    private SubMessage subMessage;

    static {
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i minus one: 0 returns the byte 1, 2 the message info built from
        // DEFAULT_INSTANCE, 3 a new empty message, 4 a new ConfigBuilder2 and 5 the shared
        // default. Any other value, 1 included, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getNumber() {
        return this.number;
    }

    public final SubMessage getSubMessage() {
        SubMessage current = this.subMessage;
        // An unset subMessage reads as SubMessage's default instance, so this getter never returns
        // null.
        return current == null ? SubMessage.getDefaultInstance() : current;
    }

    public static void setNumber(ConfigMessage5 message, int value) {
        message.number = value;
    }

    public static void setSubMessage(ConfigMessage5 message, SubMessage subMessage) {
        // Rejects null, stores the value and sets bit 1 of bitField to mark it present; setNumber
        // touches no bit.
        subMessage.getClass();
        message.subMessage = subMessage;
        message.bitField |= 1;
    }

    public static ConfigBuilder2 newBuilder() {
        return (ConfigBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage5 parseFrom(ByteInput byteInput, ExtensionRegistry2 extensionRegistry) {
        return (ConfigMessage5) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, byteInput, extensionRegistry);
    }
}
