/*
 * Message with a config sub-message, count, timestamp and timeout (default 1000), plus three
 * presence bit fields. No accessors are defined here. Building, parsing and metadata all go
 * through dispatch, which the GeneratedMessage3 runtime calls by MessageMethod ordinal, and the
 * static block registers DEFAULT_INSTANCE with that runtime.
 */
package unnamed;

public final class ServiceConfig extends GeneratedMessage3 implements MessageAccessor {
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    /**
     * Created lazily in dispatch case 6; volatile publishes the parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ServiceConfig DEFAULT_INSTANCE = new ServiceConfig();
    private int bitField0;
    private ProtoMessage9 config;
    private int bitField1;
    private int bitField2;
    private int count;
    private long timestamp;
    /**
     * timeout defaults to 1000; the other scalars start at zero and config at null.
     */
    private int timeout = 1000;

    public static ServiceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(MessageMethod methodToInvoke, Object arg1, Object arg2) {
        // cases follow the declaration order of MessageMethod
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The message info is built against DEFAULT_INSTANCE from an object array whose
                // third entry is the FieldEnum verifier.
                Object[] objects = new Object[] {"", "", FieldEnum.verifier(), "", "", "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE,
                        "", objects);
            }
            case 3: {
                // Case 3 returns a fresh empty message, separate from DEFAULT_INSTANCE.
                return new ServiceConfig();
            }
            case 4: {
                return new SettingsBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // field is rechecked inside it so at most one parser is stored.
                MessageParser parser_ = PARSER;
                if (parser_ == null) {
                    synchronized (ServiceConfig.class) {
                        parser_ = PARSER;
                        if (parser_ == null) {
                            parser_ = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser_;
                        }
                    }
                }
                return parser_;
            }
            default:
                // Any other ordinal calls Logger10.fail() and then returns null.
                Logger10.fail();
                return null;
        }
    }

    static {
        // This runs after DEFAULT_INSTANCE is built, because static initializers run in textual
        // order.
        GeneratedMessage3.registerDefaultInstance(ServiceConfig.class, DEFAULT_INSTANCE);
    }
}
