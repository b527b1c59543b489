/*
 * Protobuf-lite message with two int fields and a VERSION constant, wired to the runtime through
 * dynamicMethod. By ordinal that hook returns the initialized flag, schema info, a new instance, a
 * builder, the default instance or a parser.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int VERSION = 1;
    private int primaryValue_ = 0;
    private int secondaryValue_;

    static {
        // The default instance is registered when the class loads, before any ordinal can return
        // it.
        ProtoMessage9 configMessage4 = new ProtoMessage9();
        DEFAULT_INSTANCE = configMessage4;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage9.class, configMessage4);
    }

    public static ProtoMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke messageMethod, Object obj, Object obj2) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The third schema entry comes from ProtoDescriptors.info() rather than a class
                // literal.
                Object[] objArr = {"", "", ProtoDescriptors.info()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built lazily with double-checked locking on the volatile PARSER,
                // so the class keeps one parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage9.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other ordinal goes to ProtoErrors.unsupportedMethod.
                ProtoErrors.unsupportedMethod();
                return null;
        }
    }
}
