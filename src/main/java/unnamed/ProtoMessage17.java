/*
 * Generated-message class holding an int status and a ByteInput payload. One default instance is
 * registered with GeneratedMessage in the static initializer, and newBuilder, parseFrom and
 * dynamicMethod all start from it. Fields are written through static setters that take the target
 * message and read through instance getters.
 */
package unnamed;

public final class ProtoMessage17 extends GeneratedMessage implements MessageInterface {
    private static final ProtoMessage17 DEFAULT_INSTANCE = new ProtoMessage17();
    private int status_;
    /**
     * Starts at ByteInput.EMPTY rather than null, so getPayload returns EMPTY when the payload was
     * never set.
     */
    private ByteInput payload_ = ByteInput.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage17.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage17Builder newBuilder() {
        return (ProtoMessage17Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoMessage17 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage17 parseFrom(ByteInput data, ExtensionRegistry2 extensionRegistry) {
        return (ProtoMessage17) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setStatus(ProtoMessage17 protoMessage17, int i) {
        protoMessage17.status_ = i;
    }

    public static void setPayload(ProtoMessage17 protoMessage17, ByteInput payload) {
        protoMessage17.payload_ = payload;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one: 1 returns the byte 1, 3 passes the object array
        // to createMessage, 4 returns a new message, 5 a new builder, 6 the default instance; 2
        // and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return GeneratedMessage.createMessage(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage17();
            case 4:
                return new ProtoMessage17Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getStatus() {
        return this.status_;
    }

    public final ByteInput getPayload() {
        return this.payload_;
    }
}
