/*
 * A protobuf-lite style message with no declared fields, whose behavior is dispatched through
 * dynamicMethod. One default instance is created and registered at class load. Depending on the
 * requested method's ordinal, dynamicMethod returns a byte 1, null, message info, a new instance,
 * a builder, the default instance, or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage3 implements LiteMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ByteString3 memoizedHash_ = ByteString3.EMPTY;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessage3.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod methodToInvoke, Object obj, Object obj2) {
        MessageMethod isInitializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatch is by ordinal, so it depends on the declaration order of MessageMethod's
        // constants; ordinals above 6 go to throwUnsupported.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: PARSER is volatile, so only one parser is
                // stored, and other threads see it fully built.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage3.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                ProtoErrors.throwUnsupported();
                return null;
        }
    }
}
