/*
 * Protobuf-style message with two string fields and a presence bit field, answering framework
 * requests in dynamicMethod by MessageMethod ordinal. Its default instance is registered at class
 * load, and a single parser built on that instance is created lazily and shared across threads.
 */
package unnamed;

public final class LabeledMessage extends GeneratedMessage3 implements MessageView {
    /**
     * Volatile so the double-checked locking in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private static final LabeledMessage DEFAULT_INSTANCE = new LabeledMessage();
    private int bitField0;
    private String label_ = "";
    private String detail_ = "";

    static {
        GeneratedMessage3.registerDefaultInstance(LabeledMessage.class, DEFAULT_INSTANCE);
    }

    public static LabeledMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessage3
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinals map 0 to the initialized flag 1, 1 to null, 2 to message info, 3 to a new
        // message, 4 to a builder, 5 to the default instance and 6 to the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2: {
                Object[] fieldNames = {"", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new LabeledMessage();
            case 4:
                return new MessageBuilder6(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Reads the volatile field once, then rechecks it under the class lock so that
                // racing threads all end up with the same parser instance.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (LabeledMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default:
                // Any other ordinal is passed to Logger10.unreachable, and null is returned if
                // that call does not throw.
                Logger10.unreachable();
                return null;
        }
    }
}
