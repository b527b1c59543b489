/*
 * Protobuf-style message with two repeated lists, a bit field, and mode and status fields. The
 * GeneratedMessage2 runtime reaches it through a single dispatch method that takes an operation
 * code. One shared default instance is created and registered when the class loads.
 */
package unnamed;

public final class ProtoPayloadMessage extends GeneratedMessage2 implements DynamicMessage2 {
    private static final ProtoPayloadMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList groups;
    private int mode;
    private ProtoList entries;

    private int status;

    @Override
    public final Object dispatch(int method, Object firstArg, Object secondArg) {
        // The operation code is shifted down by one before the switch. Method 1 returns the byte
        // 1, 3 builds the message info, 4 creates a new empty message, 5 creates a new
        // ProtoPayloadBuilder, and 6 returns the default instance. Any other code reaches throw
        // null, which raises a NullPointerException.
        switch (method - 1) {
            case 3: {
                return new ProtoPayloadMessage();
            }
            case 4: {
                return new ProtoPayloadBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] argsArray = new Object[]{"", "", MessageSyntax.getSyntax(), "", ProtoSettingsMessage.class, "", ProtoSettingsMessage.class, ""};
                return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", argsArray);
            }
            case 0: {
                return (byte) 1;
            }
        }
        throw null;
    }

    static {
        // Creates the default instance and registers it with GeneratedMessage2 under this class,
        // before getDefaultInstance or dispatch can hand it out.
        ProtoPayloadMessage payload = new ProtoPayloadMessage();
        DEFAULT_INSTANCE = payload;
        GeneratedMessage2.registerDefaultInstance(ProtoPayloadMessage.class, payload);
    }

    public ProtoPayloadMessage() {
        ProtoList currentList;
        ProtoList currentList2;
        // Both repeated fields start as the empty list from GeneratedMessage2 rather than null.
        currentList = GeneratedMessage2.getEmptyProtoList();
        entries = currentList;
        currentList2 = GeneratedMessage2.getEmptyProtoList();
        groups = currentList2;
    }

    public static ProtoPayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
