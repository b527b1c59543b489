/*
 * Protobuf-lite message holding two ints, version and revision, with a registered default instance
 * and a lazily built parser. The generated runtime reaches every operation through dynamicMethod,
 * which dispatches on the ordinal of MethodToInvoke. parseFrom delegates to GeneratedMessageLite
 * with the default instance as the prototype, and newBuilder creates a RecordBuilder from that
 * same instance.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ConfigProto DEFAULT_INSTANCE;
    private int version_;
    private int revision_;

    static {
        // The default instance is registered with the runtime when the class loads, so parsing and
        // builders can look it up by class.
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    public static ConfigProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfigProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(ConfigProto message, int value) {
        message.version_ = value;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getRevision() {
        return this.revision_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            // Ordinal 0 answers the memoized initialization check with 1, so the message always
            // counts as initialized; ordinal 1, the setter for that memo, does nothing and returns
            // null.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigProto();
            case 4:
                return new RecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // read again under the class lock, so only one parser is created even when threads
                // race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal is reported through ProtoErrors.unsupportedMethod; the null
                // return is reached only if that call returns normally.
                ProtoErrors.unsupportedMethod();
                return null;
        }
    }
}
