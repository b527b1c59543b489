/*
 * Protocol-buffer-style message with string, long, boolean and further fields, using a bit mask to
 * record which of the first three have been set. A default instance, registered when the class
 * loads, backs newBuilder and getDefaultInstance. dynamicMethod dispatches on the MessageMethod
 * ordinal to return the initialization status, message info, a new instance, a builder, the
 * default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessage3 implements MessageContract {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private static volatile MessageParser parser;
    /**
     * Bit 1 marks stringValue, bit 2 longValue and bit 4 booleanValue, so setting the string and
     * the boolean gives 1|4 = 5.
     */
    private int bitField;
    private String stringValue = "";
    private long longValue;
    private boolean booleanValue;
    private String label = "";
    private int intValue;
    private boolean flag;
    private String description = "";

    static {
        // Registers the default instance with GeneratedMessage3 once, when the class is loaded.
        GeneratedMessage3.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public ProtoRecord() {
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each static setter takes the record explicitly and sets its presence bit before storing the
     * value; bits are only ever ORed in, never cleared.
     */
    public static void setStringValue(ProtoRecord record, String value) {
        record.bitField |= 1;
        record.stringValue = value;
    }

    public static void setLongValue(ProtoRecord record, long value) {
        record.bitField |= 2;
        record.longValue = value;
    }

    public static void setBooleanValue(ProtoRecord record, boolean value) {
        record.bitField |= 4;
        record.booleanValue = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object o0, Object o1) {
        MessageMethod messageMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinal 0 reports initialization as byte 1, ordinal 1 returns null, and any ordinal
        // above 6 goes to Logger10.fail.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] arr = new Object[]{"", "", "", "", "", RecordFieldVerifier.INSTANCE, "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", arr);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser returnValue = ProtoRecord.parser;
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second check inside the lock keeps two threads from each
                // creating one.
                if (returnValue == null) {
                    synchronized (ProtoRecord.class) {
                        returnValue = ProtoRecord.parser;
                        if (returnValue == null) {
                            returnValue = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            ProtoRecord.parser = returnValue;
                        }
                    }
                }
                return returnValue;
            default:
                Logger10.fail();
                return null;
        }
    }
}
