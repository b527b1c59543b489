/*
 * Protocol-buffer-style message holding a status, a type, a list of byte items and a byte value.
 * One shared default instance is registered when the class loads. Static setters change an
 * instance directly and record which fields are present in bitField0. dynamicMethod answers the
 * runtime's requests for instances, builders and message info.
 */
package unnamed;

public final class ListConfigMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ListConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int status_ = 1;
    private int type_ = 1;
    private ProtoList items_ = ProtoMessage.emptyList();
    private ProtoBytes value_ = ProtoBytes.EMPTY;

    static {
        ListConfigMessage listConfigMessage = new ListConfigMessage();
        DEFAULT_INSTANCE = listConfigMessage;
        ProtoMessage.registerDefaultInstance(ListConfigMessage.class, listConfigMessage);
    }

    public static void addItem(ListConfigMessage listConfigMessage, ProtoBytes bytes) {
        ProtoList protoList = listConfigMessage.items_;
        // The list may be the shared empty list or otherwise frozen, so it is copied into a
        // mutable list before the first add.
        if (!protoList.isMutable()) {
            listConfigMessage.items_ = ProtoMessage.mutableCopy(protoList);
        }
        listConfigMessage.items_.add(bytes);
    }

    public static ListConfigBuilder newBuilder() {
        return (ListConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ListConfigMessage listConfigMessage, ProtoBytes bytes) {
        // Presence bits: value sets bit 1 and type sets bit 4.
        listConfigMessage.bitField0 |= 1;
        listConfigMessage.value_ = bytes;
    }

    // The argument is not used; the type is always stored as 4.
    public static void setType(ListConfigMessage listConfigMessage, int type) {
        listConfigMessage.type_ = 4;
        listConfigMessage.bitField0 = 4 | listConfigMessage.bitField0;
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method - 1. A result of 0 returns 1 for initialized, 2 builds the message
        // info, 3 a new message, 4 a new builder and 5 the default instance; any other code
        // returns null.
        int step = method - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step == 3) {
                return new ListConfigMessage();
            }
            if (step == 4) {
                return new ListConfigBuilder(null);
            }
            if (step != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", "", "", TagChecker.INSTANCE, "", TypeChecker.INSTANCE};
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
