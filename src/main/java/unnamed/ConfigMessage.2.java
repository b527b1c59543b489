/*
 * A LiteMessage with four fields: port type, baudrate, startup options and a hotspotFqn string.
 * One shared default instance is registered when the class loads. The static setters write
 * straight into a given message, storing enum arguments as their getNumber values. dynamicMethod
 * answers the base class's requests by MessageMethod ordinal, returning instances, builders,
 * message info or a parser created on first use.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * Volatile so the unlocked read in case 6 sees a fully built parser once another thread has
     * published it.
     */
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int portType_;
    private int baudrate_;
    private int startupOptions_;
    private String hotspotFqn_ = "";

    static {
        // Runs once at class load, before newBuilder or getDefaultInstance can hand out the
        // default instance.
        LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }

    public static void setHotspotFqn(ConfigMessage configMessage0, String s) {
        // Throws NullPointerException on a null string, so hotspotFqn_ is never null.
        s.getClass();
        configMessage0.hotspotFqn_ = s;
    }

    public static void setStartupOptions(ConfigMessage configMessage0, RequestConfig requestConfig0) {
        configMessage0.startupOptions_ = requestConfig0.getNumber();
    }

    public static void setPortType(ConfigMessage configMessage0, RequestSpec requestSpec0) {
        configMessage0.portType_ = requestSpec0.getNumber();
    }

    public static void setBaudrate(ConfigMessage configMessage0, int v) {
        configMessage0.baudrate_ = v;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method0, Object object0, Object object1) {
        MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Each case matches one MessageMethod ordinal, so reordering that enum changes which
        // branch runs.
        switch (method0.ordinal()) {
            case 0: {
                // Always answers with the byte 1, whatever the arguments.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] arr_object = {"", "", "", ""};
                return LiteMessage.newMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", arr_object);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigProtoBuilder(null);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            // Double-checked locking: the fast path returns an existing parser, and the
            // synchronized re-check ensures only one DefaultInstanceParser is ever stored.
            case 6: {
                MessageParser messageParser0 = ConfigMessage.PARSER;
                if (messageParser0 == null) {
                    MessageParser messageParser1;
                    synchronized (ConfigMessage.class) {
                        messageParser1 = ConfigMessage.PARSER;
                        if (messageParser1 == null) {
                            messageParser1 = new DefaultInstanceParser(ConfigMessage.DEFAULT_INSTANCE);
                            ConfigMessage.PARSER = messageParser1;
                        }
                    }
                    return messageParser1;
                }
                return messageParser0;
            }
            // Any other ordinal is reported through UnknownMethodLogger and yields null.
            default: {
                UnknownMethodLogger.reportUnknown();
                return null;
            }
        }
    }
}
