/*
 * A message class with one default instance, which the static initializer creates and registers
 * and getDefaultInstance returns. dynamicMethod answers requests by the ordinal of MessageMethod.
 * Ordinal 0 returns byte 1, 1 returns null, 2 builds the message info, 3 a new empty message, 4 a
 * new builder, 5 the default instance, and 6 a parser created on first use.
 */
package unnamed;

public final class ProtoPayload extends GeneratedMessage3 implements MessageLite {

    private static final ProtoPayload DEFAULT_INSTANCE;

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        GeneratedMessage3.registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    private int bitField0;
    private long longValue;
    private String stringValue = "";

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod messageMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoPayload();
            case 4:
                return new ProtoPayloadBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked creation: the volatile PARSER is read without a lock, then read
                // again under the class lock, so racing callers share one parser.
                if (parser == null) {
                    synchronized (ProtoPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal calls Logger10.fail and yields null if that call returns.
                Logger10.fail();
                return null;
        }
    }

    private static volatile MessageParser PARSER = null;
}
