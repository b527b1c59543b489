package unnamed;

public final class ProtoMessage4 extends GeneratedMessage3 implements MessageLite3 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        final ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ProtoMessage4.class, (GeneratedMessage3) defaultInstance);
    }

    public static ProtoMessage4 getDefaultInstance() {
        return ProtoMessage4.DEFAULT_INSTANCE;
    }

    public static ProtoMessage4 getDefaultInstanceCopy() {
        return (ProtoMessage4) DEFAULT_INSTANCE;
    }

    public static ProtoMessage4 parseFrom(final ByteString3 byteString3, final ExtensionRegistry3 extensionRegistry) throws MessageParseException {
        return (ProtoMessage4) GeneratedMessage3.parseMessage(ProtoMessage4.DEFAULT_INSTANCE, byteString3, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(final MessageMethod messageMethod, final Object o, final Object o2) {
        switch (messageMethod.ordinal()) {
            default: {
                break;
            }
            case 6: {
                MessageParser parser;
                if ((parser = ProtoMessage4.PARSER) == null) {
                    synchronized (ProtoMessage4.class) {
                        if ((parser = ProtoMessage4.PARSER) == null) {
                            parser = new DefaultInstanceParser(ProtoMessage4.DEFAULT_INSTANCE);
                            ProtoMessage4.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ProtoMessage4.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessage4Builder(null);
            }
            case 3: {
                return new ProtoMessage4();
            }
            case 2: {
                return GeneratedMessage3.newMessageInfo((GeneratedMessage3) ProtoMessage4.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
        }
        Logger10.reportUnsupported();
        return null;
    }
}
