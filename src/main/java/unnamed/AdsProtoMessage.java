/*
 * Defines a lite protocol-buffer-style message whose state is a presence bit field, a count, a
 * nested message and two strings, all reached through the GeneratedMessage3 base. A default
 * instance is built and registered once at class load. dispatch answers the base class by
 * MessageMethod ordinal with a new instance, a builder, schema info, the default instance or a
 * lazily created parser.
 */
package unnamed;

public final class AdsProtoMessage extends GeneratedMessage3 implements LiteMessage {

    public static final int TYPE_FIVE = 5;

    public static final int TYPE_SIX = 6;

    public static final int TYPE_SEVEN = 7;

    public static final int TYPE_EIGHT = 8;

    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * every thread.
     */
    private static volatile MessageParser PARSER;
    private static final AdsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private NestedProtoMessage inner;
    private String name = "";
    private String text = "";
    static {
        AdsProtoMessage defaultInstance = new AdsProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(AdsProtoMessage.class, defaultInstance);
    }

    public static AdsProtoMessage getDefaultInstance() {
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
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", AdsProtoMessageEnum.verifier(), "", "", ""});
            case 3:
                return new AdsProtoMessage();
            case 4:
                return new AdsProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while no parser exists, and the second read inside it
                // keeps two racing threads from each installing one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AdsProtoMessage.class) {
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
