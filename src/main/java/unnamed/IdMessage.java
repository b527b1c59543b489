/*
 * Message type with an id name, an id list, an int value, a bit field and extra info. Its single
 * default instance is built and registered in the static block. dynamicMethod answers runtime
 * requests by MessageMethod ordinal, returning the initialised flag, schema info, new instances,
 * builders, the default instance or a lazily made shared parser.
 */
package unnamed;

public final class IdMessage extends GeneratedMessage3 implements ProtoMessage {
    public static final int ID_TYPE_ONE = 1;
    public static final int ID_TYPE_TWO = 2;
    public static final int ID_TYPE_THREE = 3;
    public static final int ID_TYPE_FOUR = 4;
    private int bitField;
    private int idValue;
    private static final IdMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String idName_ = "";
    private ProtoList idList_ = GeneratedMessage3.emptyProtoList();
    private ExtraInfo extraInfo_;

    public static IdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
        MessageMethod messageMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatch uses only the ordinal, so the order of the MessageMethod constants must match
        // these cases; unknown ordinals are reported as unreachable and return null.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as already initialised.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", IdKind.verifier(), "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new IdMessage();
            case 4:
                return new IdMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                MessageParser messageParser2 = messageParser;
                // Double-checked locking: PARSER is volatile and is re-read under the class lock,
                // so threads that race here share one parser.
                if (messageParser == null) {
                    Class cls = IdMessage.class;
                    synchronized (cls) {
                        MessageParser messageParser3 = PARSER;
                        messageParser = messageParser3;
                        if (messageParser3 == null) {
                            MessageParser defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            messageParser2 = defaultInstanceParser;
                            PARSER = defaultInstanceParser;
                        } else {
                            messageParser2 = messageParser;
                        }
                    }
                }
                return messageParser2;
            default:
                Logger10.reportUnreachable();
                return null;
        }
    }

    static {
        IdMessage defaultInstance = new IdMessage();
        // Assigned before registration, so DEFAULT_INSTANCE is never null once the class is
        // registered.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(IdMessage.class, defaultInstance);
    }
}
