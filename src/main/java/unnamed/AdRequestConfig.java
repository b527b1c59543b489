/*
 * Generated-style message holding a version number, an optional settings message and an optional
 * metadata message. The static block registers a single default instance, which then serves as the
 * prototype for builders, parsing and the lazily created parser. The runtime base class reaches
 * each of these through dynamicMethod by passing a MessageMethod. Presence of the two sub-messages
 * is tracked in bitField0, and their getters substitute the sub-message's default instance when a
 * field is unset, so callers never receive null from them.
 */
package unnamed;

public final class AdRequestConfig extends GeneratedMessage3 implements ProtoMessage {
    /**
     * volatile, so that a thread which reads a non-null parser in the double-checked creation also
     * sees it fully constructed.
     */
    private static volatile MessageParser parser;
    private static final AdRequestConfig DEFAULT_INSTANCE = new AdRequestConfig();
    /**
     * Bit 1 is set once settings is assigned and bit 2 once metadata is. The setters only ever set
     * bits and never clear them.
     */
    private int bitField0;
    private int version;
    private ConfigMessage12 settings;
    private RequestMetadata metadata;

    static {
        GeneratedMessage3.registerDefault(AdRequestConfig.class, DEFAULT_INSTANCE);
    }

    public static AdRequestConfigBuilder newBuilder() {
        return (AdRequestConfigBuilder)AdRequestConfig.DEFAULT_INSTANCE.toBuilderInstance();
    }

    public static AdRequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestConfig parseFrom(ByteString3 bytes, ExtensionRegistryHolder extensionRegistryLite) throws ErrorStatus {
        return (AdRequestConfig)GeneratedMessage3.parseMessage(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static void setSettings(AdRequestConfig message, ConfigMessage12 settings) {
        // getClass() works as a null check here: a null settings throws NullPointerException
        // before the field or the bit is touched.
        settings.getClass();
        message.settings = settings;
        message.bitField0 |= 1;
    }

    public static void setMetadata(AdRequestConfig message, RequestMetadata metadata) {
        metadata.getClass();
        message.metadata = metadata;
        message.bitField0 |= 2;
    }

    public static MessageParser getParserForType() {
        return DEFAULT_INSTANCE.parserInstance();
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object message, Object message2) {
        MessageMethod defaultInstance = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the enum's ordinal position, so reordering the MessageMethod constants
        // would change which branch runs.
        switch (method.ordinal() ) {
            case 0 : {
                return (byte)1;
            }
            case 1 : {
                return null;
            }
            case 2 : {
                Object[] array = new Object[] {"", "", "", ""};
                return GeneratedMessage3.buildMessageInfo(DEFAULT_INSTANCE, "", array);
            }
            case 3 : {
                return new AdRequestConfig();
            }
            case 4 : {
                return new AdRequestConfigBuilder(null);
            }
            case 5 : {
                return DEFAULT_INSTANCE;
            }
            case 6 : {
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read under the class lock stops two threads from each
                // creating one.
                MessageParser parser = AdRequestConfig.parser;
                if (parser == null) {
                    synchronized (AdRequestConfig.class) {
                        parser = AdRequestConfig.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            AdRequestConfig.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default : {
                // Unknown ordinals are reported through Logger10.unsupported(). The null return is
                // reached only if that call returns normally.
                Logger10.unsupported();
                return null;
            }
        }
    }

    public final int getVersion() {
        return version;
    }

    public final ConfigMessage12 getSettings() {
        final ConfigMessage12 settings = this.settings;
        // Falls back to the shared default, so a freshly created message returns
        // ConfigMessage12.defaultInstance() rather than null.
        return settings == null ? ConfigMessage12.defaultInstance() : settings;
    }

    public final RequestMetadata getMetadata() {
        final RequestMetadata metadata = this.metadata;
        return metadata == null ? RequestMetadata.getDefaultInstance() : metadata;
    }
}
