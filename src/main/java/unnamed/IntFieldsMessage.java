/*
 * Lite protobuf-style message with three int fields, whose shared default instance is registered
 * with LiteProtoMessage when the class loads.
 */
package unnamed;

public final class IntFieldsMessage extends LiteProtoMessage implements CoreModuleContract {
    private static final IntFieldsMessage DEFAULT_INSTANCE = new IntFieldsMessage();
    private int firstInt_;
    private int secondInt_;
    private int thirdInt_;

    static {
        LiteProtoMessage.registerDefaultInstance(IntFieldsMessage.class, DEFAULT_INSTANCE);
    }

    public static IntFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.LiteProtoMessage
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Request codes start at 1: 1 gives the initialized flag 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance. Code 2 or any other value reaches throw
        // null and raises a NullPointerException.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return LiteProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", IntValueVerifier.instance(), ""});
        }
        if (i == 3) {
            return new IntFieldsMessage();
        }
        if (i == 4) {
            return new IntFieldsBuilder(null);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
