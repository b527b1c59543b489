/*
 * Defines a lite protocol-buffer-style message holding a presence bit field, three counts, an
 * intervalMillis value and a nested ProtoMessage9, all reached through the GeneratedMessage3 base.
 * A default instance is created and registered once at class load. dispatch answers the base class
 * by MessageMethod ordinal with a new instance, a builder, schema info, the default instance or a
 * lazily built parser.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage3 implements LiteMessage {

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    public static final int VALUE_THREE = 3;

    public static final int VALUE_FOUR = 4;

    public static final int VALUE_FIVE = 5;

    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * every thread.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private int firstCount;
    private int secondCount;
    private int thirdCount;
    /**
     * Starts at 1000, so new instances, including the default one, carry 1000 until it is set.
     */
    private int intervalMillis = 1000;
    private ProtoMessage9 innerMessage;
    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod memoizedIsInitialized = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Cases follow the declaration order of MessageMethod, so reordering that enum changes
        // which result each request receives.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage2Enum.verifier(), "", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while no parser exists, and the second read inside it
                // keeps two racing threads from each installing one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger10.unsupported();
                return null;
        }
    }
}
