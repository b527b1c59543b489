/*
 * Message class with a single shared default instance, which is created and registered when the
 * class loads. The framework drives it through dynamicMethod, which picks an action by the ordinal
 * of the requested MessageMethod: it can return a new instance, a builder, the shared default, or
 * a parser. The parser is created lazily and reused after that.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage3 implements MessageOrBuilder {
    /**
     * Created once in the static block and returned by getDefaultInstance and by case 5, so every
     * caller shares this one object.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    /**
     * Volatile so that the unlocked first read in case 6 sees a parser that another thread has
     * fully published.
     */
    private static volatile MessageParser parser;
    private int bitField;
    private String label = "";
    private int mode;
    private ConfigSubMessage subConfig;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on the ordinal of method: 3 returns a fresh message, 4 a builder, 5 the shared
     * default and 6 the cached parser. An ordinal with no case is reported through Logger10 and
     * yields null.
     */
    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigMode.internalGetVerifier(), ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    // Double-checked locking: the field is read again under the class lock, so two
                    // racing threads still create only one DefaultInstanceParser.
                    synchronized (ConfigMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                Logger10.report();
                return null;
        }
    }
}
