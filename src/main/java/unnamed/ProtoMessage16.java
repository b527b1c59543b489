/*
 * Protobuf-lite style message with one string field, name_, whose presence is tracked in bit 0 of
 * bitField0_. A static initializer creates and registers the shared default instance. newBuilder
 * derives builders from that instance, and dynamicMethod answers the runtime's requests by the
 * ordinal of the MessageMethod.
 */
package unnamed;

public final class ProtoMessage16 extends GeneratedMessage3 implements ProtoMessageOrBuilder {
    private static final ProtoMessage16 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";

    public static ProtoMessage16Builder newBuilder() {
        return (ProtoMessage16Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage16 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutates the given message directly; OR-ing in 1 marks the field as present and leaves any
     * other bits unchanged.
     */
    public static void setName(ProtoMessage16 message, String name) {
        message.bitField0_ |= 1;
        message.name_ = name;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object first, Object second) {
        MessageMethod methodToInvoke = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // cases follow the declaration order of MessageMethod
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // A fresh empty instance, distinct from DEFAULT_INSTANCE.
                return new ProtoMessage16();
            case 4:
                return new ProtoMessage16Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: PARSER is volatile and re-read under the class lock, so
                // two racing threads still end up with one shared parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage16.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Ordinals not listed are handed to Logger10.fail, and null is returned if that
                // call comes back.
                Logger10.fail();
                return null;
        }
    }

    static {
        ProtoMessage16 message = new ProtoMessage16();
        DEFAULT_INSTANCE = message;
        GeneratedMessage3.registerDefaultInstance(ProtoMessage16.class, message);
    }
}
