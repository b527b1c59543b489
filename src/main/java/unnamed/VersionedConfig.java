/*
 * Protocol buffer message carrying an int version and an optional SettingsMessage config, with the
 * presence of config tracked by bit 1 of bitField. Builders, parsing and the parser all start from
 * the shared DEFAULT_INSTANCE registered at class load. dynamicMethod serves the message runtime
 * by ordinal: new instances, builders, the default and one lazily built parser.
 */
package unnamed;

public final class VersionedConfig extends GeneratedMessage3 implements MessageLite {
    private static final VersionedConfig DEFAULT_INSTANCE = new VersionedConfig();
    private static volatile MessageParser PARSER = null;
    private int bitField;
    private int version;
    private SettingsMessage config;

    static {
        GeneratedMessage3.registerDefaultInstance(VersionedConfig.class, DEFAULT_INSTANCE);
    }

    public static OptionsBuilder newBuilder() {
        return (OptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(VersionedConfig versionedConfig, SettingsMessage settingsMessage) {
        // getClass rejects a null config with NullPointerException before any field changes.
        settingsMessage.getClass();
        versionedConfig.config = settingsMessage;
        // Setting bit 1 records that config was explicitly set, whatever its content.
        versionedConfig.bitField |= 1;
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedConfig parseFrom(ByteString3 byteString3, ExtensionRegistry extensionRegistry) throws InvalidProtoException {
        // Parsing uses the default instance's schema and declares InvalidProtoException for bytes
        // it cannot read.
        return (VersionedConfig) GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, byteString3, extensionRegistry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // unnamed.GeneratedMessage3
    public final Object dynamicMethod(MessageMethod messageMethod, Object obj, Object obj2) {
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new VersionedConfig();
            case 4:
                return new OptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile PARSER means concurrent first calls still
                // share one parser.
                if (messageParser == null) {
                    synchronized (VersionedConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                UnsupportedMethod.fail();
                return null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final SettingsMessage getConfig() {
        SettingsMessage config = this.config;
        // An unset config reads as the SettingsMessage default instance rather than null.
        return config == null ? SettingsMessage.getDefaultInstance() : config;
    }
}
