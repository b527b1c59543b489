package unnamed;

public final class ProtoDefaultMessage extends GeneratedMessageBase implements ProtoMessageOrBuilder {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoDefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoDefaultMessage parseFrom(ByteString2 byteString2, ProtoExtensionRegistry extensionRegistry) {
        return (ProtoDefaultMessage) GeneratedMessageBase.parseFromInternal(DEFAULT_INSTANCE, byteString2, extensionRegistry);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoDefaultMessage();
            case 4:
                return new SettingsWrapper(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
