/*
 * Message holding a version, a nested ProtoMessage2 config and extras bytes, created through
 * ConfigMessage12Builder from one shared default instance made in the static block. dynamicMethod
 * answers the base class by MessageMethod ordinal. The static setters write fields directly.
 */
package unnamed;

public final class ConfigMessage12 extends GeneratedMessage3 implements MessageOrBuilder {
    private static final ConfigMessage12 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Bit 0 records that config was set. setExtras sets no bit.
     */
    private int bitField;
    private int version;
    private ProtoMessage2 config;
    private ByteString3 extras = ByteString3.b;

    public static ConfigMessage12Builder newBuilder() {
        return (ConfigMessage12Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        // Ordinal 0 reports initialized as byte 1 and 1 returns null. 3 makes a new empty message,
        // 4 a builder, 5 returns the shared default and 6 the cached parser. Any other ordinal
        // goes to Logger10.fail.
        switch (method.ordinal()) {
            case 0: {
                byte isInitialized = 1;
                return Byte.valueOf(isInitialized);
            }
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigMessage12();
            case 4:
                return new ConfigMessage12Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once without the lock and again inside it, so racing
                // threads still create only one parser.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ConfigMessage12.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                Logger10.fail();
                return null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final ProtoMessage2 getConfig() {
        ProtoMessage2 protoMessage = this.config;
        // An unset config reads as ProtoMessage2's default instance, never null.
        if (protoMessage == null) {
            protoMessage = ProtoMessage2.getDefaultInstance();
        }
        return protoMessage;
    }

    public final ByteString3 getExtras() {
        return this.extras;
    }

    static {
        ConfigMessage12 messageVar = new ConfigMessage12();
        DEFAULT_INSTANCE = messageVar;
        GeneratedMessage3.registerDefaultInstance(ConfigMessage12.class, messageVar);
    }

    public static ConfigMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage12 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ConfigMessage12 this_, ProtoMessage2 value) {
        // getClass throws NullPointerException for a null value before any field changes.
        value.getClass();
        this_.config = value;
        this_.bitField |= 1;
    }

    public static void setExtras(ConfigMessage12 this_, ByteString3 value) {
        this_.extras = value;
    }
}
