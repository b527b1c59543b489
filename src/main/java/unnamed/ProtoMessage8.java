/*
 * Message with an int size and an enum type that is stored as its number. One default instance is
 * created when the class loads and is passed to dnr.p. A returns that instance, a new empty
 * message or other helpers, depending on the operation it is asked for.
 */
package unnamed;

public final class ProtoMessage8 extends dnr implements MessageInterface {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private int size;
    private int typeValue;

    static {
        ProtoMessage8 message = new ProtoMessage8();
        DEFAULT_INSTANCE = message;
        dnr.p(ProtoMessage8.class, message);
    }

    public static ProtoMessage8 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested generated-message operation.
    @Override
    public final Object A(int method, Object arg0, Object arg1) {
        // Subtracting one maps the first operation to case 0, which returns 1 as a byte. Operation
        // 2 and any operation without a case return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return dnr.m(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage8();
            case 4:
                return new DefaultRequestHandler(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSize() {
        return this.size;
    }

    public final MessageType getType() {
        MessageType type = MessageType.forNumber(this.typeValue);
        // A number that forNumber does not recognise maps to UNRECOGNIZED instead of null.
        return type == null ? MessageType.UNRECOGNIZED : type;
    }
}
