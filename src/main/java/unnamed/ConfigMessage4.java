/*
 * Protobuf-lite style message whose per-operation behaviour is chosen in invokeMethod by the
 * ordinal of a MessageMethod. One shared default instance is built at class load and registered.
 * That instance backs both the default-instance lookup and the lazily created parser.
 */
package unnamed;

/**
 * Lite message with a long field defaulting to -1 and an int field defaulting to 1000.
 */
public final class ConfigMessage4 extends GeneratedMessage3 implements gjx {
    private static volatile ojx PARSER;
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    private int bitField0;
    private long maxAge_ = -1L;
    private int limit_ = 1000;

    static {
        // This block runs after DEFAULT_INSTANCE is built because static initializers execute in
        // textual order. Placing it above that field would register null.
        GeneratedMessage3.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object invokeMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod memoizedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinal 0 answers with byte 1, ordinals 3 and 4 give a fresh message and a fresh
        // builder, 5 the shared default, and 6 the parser. Any other ordinal goes to
        // MethodErrors.unsupported.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {"", "", "", ValueVerifier.INSTANCE};
                    return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "",
                            objects);
                }
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Lazily create the parser with double-checked locking
                    ojx parser = PARSER;
                    if (parser == null) {
                        ojx created;
                        synchronized (ConfigMessage4.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                // PARSER is volatile, so a thread that reads it outside the lock
                                // sees a fully built parser.
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            default:
                MethodErrors.unsupported();
                return null;
        }
    }
}
