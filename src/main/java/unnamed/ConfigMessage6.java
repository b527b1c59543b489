/*
 * Message type whose one default instance is created and registered in the static block, and whose
 * static setters change a given instance while recording each set field as a bit in bitField0.
 * dispatch answers requests by operation ordinal: the memoized initialization byte, message-info
 * building, a new instance, a builder, the default instance and a lazily made parser. Any other
 * ordinal goes to Logger10.reportUnsupported and returns null. newBuilder reaches its builder
 * through the default instance's createBuilder.
 */
package unnamed;

public final class ConfigMessage6 extends GeneratedMessage3 implements MessageLite {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    /**
     * Presence bits written by the setters: 1 for version, 2 for name, 4 for source and 0x40 for
     * kind; the setters only OR bits in, so nothing here clears one.
     */
    private int bitField0;
    private int version;
    private String name = "";
    private ProtoList3 extensions = GeneratedMessage3.emptyIntList();
    private String description = "";
    private ProtoList items = GeneratedMessage3.emptyList();
    private SourceInfo source;
    private ConfigInfo config;
    private int mode;
    private int kindValue;
    /**
     * Starts at 2, a value outside the 0 or 1 that dispatch case 1 stores.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ConfigMessage6 defaultInstance = new ConfigMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefault(ConfigMessage6.class, defaultInstance);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(ConfigMessage6 message, int value) {
        message.bitField0 |= 1;
        message.version = value;
    }

    public static void setName(ConfigMessage6 message, String value) {
        // getClass throws NullPointerException on null before the bit or field changes, so a
        // failed call leaves the message as it was.
        value.getClass();
        message.bitField0 |= 2;
        message.name = value;
    }

    public static void setSource(ConfigMessage6 message, SourceInfo value) {
        value.getClass();
        message.source = value;
        message.bitField0 |= 4;
    }

    public static void setKind(ConfigMessage6 message, ConfigKind value) {
        message.kindValue = value.getNumber();
        message.bitField0 |= 0x40;
    }

    public static void addItem(ConfigMessage6 message, String value) {
        value.getClass();
        ProtoList items = message.items;
        // A list that reports itself unmodifiable is replaced with mutableCopy's result first, so
        // the add never targets the list from emptyList() while it reports itself unmodifiable.
        if (!items.isModifiable()) {
            message.items = GeneratedMessage3.mutableCopy(items);
        }
        message.items.add(value);
    }

    @Override
    public final Object dispatch(MessageMethod method, Object object, Object object2) {
        MessageMethod defaultMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Stores 1 when a non-null argument is passed and 0 for null; case 0 returns this
                // byte afterwards.
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objectArr = {"", "", "", "", "", "", "", "", "", KindVerifier.INSTANCE, ""};
                return GeneratedMessage3.buildMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objectArr);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked creation: later calls take the unsynchronized read of the
                // volatile PARSER, and the second read under the class lock stops two racing
                // threads from each building a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                Logger10.reportUnsupported();
                return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }
}
