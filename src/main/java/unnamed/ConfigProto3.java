/*
 * Protocol-buffer style message with an int, an optional sub-message tracked by a presence bit,
 * and a byte string. One default instance is registered with the base class at class load and
 * serves as the prototype for builders, parsing and the schema that dynamicMethod returns. Setters
 * are static and write fields directly, and only the sub-message setter updates the presence bits.
 */
package unnamed;

public final class ConfigProto3 extends ProtoMessageBase implements ProtoMessageView {
    private static final ConfigProto3 DEFAULT_INSTANCE = new ConfigProto3();
    // Field names are looked up reflectively by the message schema.
    private int zzd;
    private int zze;
    private SubMessageProto zzf;
    private ProtoBytes zzg = ProtoBytes.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigProto3.class, DEFAULT_INSTANCE);
    }

    public int getIntValue() {
        return zze;
    }

    public SubMessageProto getSubMessage() {
        // An unset sub-message reads as the default instance, so callers use hasSubMessage to tell
        // absence apart from a default value.
        SubMessageProto result = zzf;
        return result == null ? SubMessageProto.getDefaultInstance() : result;
    }

    public ProtoBytes getByteString() {
        return zzg;
    }

    public boolean hasSubMessage() {
        return ((zzd & 1) != 0);
    }

    public static ConfigProto3Builder newBuilder() {
        return (ConfigProto3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto3 getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto3 parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) {
        return (ConfigProto3) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setIntValue(ConfigProto3 message, int value) {
        message.zze = value;
    }

    public static void setSubMessage(ConfigProto3 message, SubMessageProto value) {
        // Throws NullPointerException for a null value before any field changes, then sets bit 0
        // so that hasSubMessage reports true.
        value.getClass();
        message.zzf = value;
        message.zzd |= 1;
    }

    public static void setByteString(ConfigProto3 message, ProtoBytes value) {
        message.zzg = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on the base class's method code: 1 returns byte 1, 3 the schema info, 4 a new
        // message, 5 a new builder and 6 the default instance, while 2 and any other code return
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigProto3Builder(null);
                }
                return new ConfigProto3();
            }
            Object[] objects = {"", "", "", ""};
            return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
