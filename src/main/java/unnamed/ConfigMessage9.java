/*
 * Message holding two optional sub-configurations, primary and secondary, with a shared default
 * instance, parsing from ByteString3 and a lazily created parser. The setters are static and
 * mutate the message they are given, recording presence in presenceBits. The getters return the
 * matching default instance when a field is unset.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessage3 implements LiteMessage {
    /**
     * Created on first request in dynamicMethod; volatile so the double-checked creation publishes
     * a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ConfigMessage9 DEFAULT_INSTANCE;
    /**
     * Bit 1 marks primary as set and bit 2 marks secondary; setters only OR bits in, and nothing
     * shown here clears them.
     */
    private int presenceBits;
    private PrimaryConfigMessage primary;
    private ServiceConfigMessage secondary;

    static {
        // Builds the default instance at class load and registers it with GeneratedMessage3 under
        // this class, before any parseFrom or newBuilder call uses it.
        ConfigMessage9 defaultInstance = new ConfigMessage9();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ConfigMessage9.class, defaultInstance);
    }

    public static ConfigMessage9Builder newBuilder() {
        return (ConfigMessage9Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses data against DEFAULT_INSTANCE, using registry for extensions, and is declared to
     * throw ErrorStatus on failure.
     */
    public static ConfigMessage9 parseFrom(
            final ByteString3 data, final ExtensionLookup registry) throws ErrorStatus {
        return (ConfigMessage9) GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setPrimary(ConfigMessage9 message, PrimaryConfigMessage value) {
        // getClass throws NullPointerException for a null value before anything is stored, so a
        // failed call leaves the message unchanged.
        value.getClass();
        message.primary = value;
        message.presenceBits |= 1;
    }

    public static void setSecondary(ConfigMessage9 message, ServiceConfigMessage value) {
        value.getClass();
        message.secondary = value;
        message.presenceBits |= 2;
    }

    @Override
    public final Object dynamicMethod(
            final MessageMethod method, final Object arg0, final Object arg1) {
        final MessageMethod memoizedInitialized = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the ordinal of method; ordinals 0 to 6 are handled, and any other goes to
        // Logger10.unsupported and returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new ConfigMessage9();
            case 4:
                return new ConfigMessage9Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the unsynchronized read serves the common case, and the
            // re-read under the class lock stores a single DefaultInstanceParser even when threads
            // race.
            case 6: {
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    MessageParser createdParser;
                    synchronized (ConfigMessage9.class) {
                        createdParser = PARSER;
                        if (createdParser == null) {
                            createdParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = createdParser;
                        }
                    }
                    return createdParser;
                }
                return localParser;
            }
            default:
                Logger10.unsupported();
                return null;
        }
    }

    public final PrimaryConfigMessage getPrimary() {
        // An unset primary returns PrimaryConfigMessage's default instance instead of null, so
        // unset and default look the same to callers.
        PrimaryConfigMessage configuration = primary;
        return configuration == null ? PrimaryConfigMessage.getDefaultInstance() : configuration;
    }

    public final ServiceConfigMessage getSecondary() {
        ServiceConfigMessage configuration = secondary;
        return configuration == null ? ServiceConfigMessage.defaultInstance() : configuration;
    }
}
