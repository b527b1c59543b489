/*
 * Defines a lite generated message with an int mode, an optional ProtoMessage6 payload tracked by
 * a presence bit, and a ByteInput data field. The static block creates one shared default instance
 * and registers it with GeneratedLiteMessage. Parsing and builder creation both start from that
 * default instance. dynamicMethod answers the runtime's requests by a one-based index, returning
 * the initialized flag, the message info, a new instance, a new builder or the default instance.
 */
package unnamed;

public final class ConfigMessage11 extends
                      GeneratedLiteMessage implements
                                   MessageInterface {
    public ConfigMessage11() {
        // Data starts as the shared empty input, so a fresh message never reports null data.
        data_ = ByteInput.EMPTY;
    }

    @Override
    public final Object dynamicMethod(
        final int method,
        final Object arg0,
        Object arg1) {
        // The requested operation is passed as a one-based index.
        switch (method - 1) {
        // Method 1 lands here and returns 1. Method 2 matches no case and returns null, and so
        // does any value below 1 or above 6.
        case 0: {
            return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
                "",
                "",
                "",
                "",
            };
            String info = "";
            return GeneratedLiteMessage.newMessageInfo(
                       DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
            return new ConfigMessage11();
        }
        case 4: {
            return new ConfigBuilder(null);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        default:
            return null;
        }
    }

    private int bitField0_;

    private int mode_;

    public final int getMode() {
        return mode_;
    }

    // Always resets the mode; the given value is not used.
    public static void clearMode(ConfigMessage11 message, int mode) {
        message.mode_ = 0;
    }

    private ProtoMessage6 payload_;

    public final ProtoMessage6 getPayload() {
        return payload_ == null
               ? ProtoMessage6.getDefaultInstance()
               : payload_;
    }

    public static void setPayload(ConfigMessage11 message, ProtoMessage6 value) {
        // getClass() makes a null payload fail with a NullPointerException before the field or the
        // presence bit changes.
        value.getClass();
        message.payload_ = value;
        // Bit 0 of bitField0_ records that a payload was set, but getPayload checks only whether
        // the field is null.
        message.bitField0_ |= 0x00000001;
    }

    private ByteInput data_;

    public final ByteInput getData() {
        return data_;
    }

    public static void setData(ConfigMessage11 message, ByteInput value) {
        message.data_ = value;
    }

    public static ConfigMessage11 parseFrom(
        ByteInput data,
        ExtensionRegistry2 extensionRegistry) {
        return (ConfigMessage11) GeneratedLiteMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage11 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ConfigMessage11 DEFAULT_INSTANCE;
    static {
        ConfigMessage11 msg = new ConfigMessage11();
        DEFAULT_INSTANCE = msg;
        GeneratedLiteMessage.registerDefaultInstance(
            ConfigMessage11.class, msg);
    }

    public static ConfigMessage11 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
