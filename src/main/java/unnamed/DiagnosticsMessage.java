/*
 * Generated-style message that carries one timing record: an event name, a label, and long start,
 * end and duration values. A static default instance is created and registered when the class
 * loads, and newBuilder, parseFrom and dispatch all work from it. The static setters write a field
 * and set its presence bit, so a field that was set can be told apart from one left at its
 * default.
 */
package unnamed;

public final class DiagnosticsMessage extends GeneratedMessage implements MessageInterface {
    private static final DiagnosticsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 event name, 2 label, 4 start time, 8 end time, 16 duration. A setter sets
     * its bit even when the value is an empty string or zero.
     */
    private int bitField0;
    private String eventName_ = "";
    private String label_ = "";
    private long startTimeMs_;
    private long endTimeMs_;
    private long durationMs_;

    public final long getEndTimeMs() {
        return this.endTimeMs_;
    }

    public final long getStartTimeMs() {
        return this.startTimeMs_;
    }

    public final long getDurationMs() {
        return this.durationMs_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getEventName() {
        return this.eventName_;
    }

    public static DiagnosticsMessageBuilder newBuilder() {
        return (DiagnosticsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Selects by the runtime's method index; unknown indices yield null
    @Override
    public final Object dispatch(int method, Object
            arg0, Object arg1) {
        switch (method) {
            case 1:
                // Index 1 answers with byte 1 without looking at any field.
                return Byte.valueOf((byte) 1);
            case 3:
                Object[] objects = {"", "", "", "", "", ""};
                String info = "";
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 4:
                // Indices 4, 5 and 6 return a new empty message, a new builder and the shared
                // default instance.
                return new DiagnosticsMessage();
            case 5:
                return new DiagnosticsMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DiagnosticsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DiagnosticsMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static DiagnosticsMessage parseFrom(ByteInput byteString) {
        return (DiagnosticsMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DiagnosticsMessage parseFrom(ByteInput byteString, ExtensionRegistry2 extensionRegistryLite) {
        return (DiagnosticsMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static void setEventName(DiagnosticsMessage message, String value) {
        // A null string fails here through getClass, before the presence bit or the field changes.
        value.getClass();
        message.bitField0 |= 1;
        message.eventName_ = value;
    }

    public static void setDurationMs(DiagnosticsMessage message, long value) {
        message.bitField0 |= 16;
        message.durationMs_ = value;
    }

    public static void setLabel(DiagnosticsMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.label_ = value;
    }

    public static void setStartTimeMs(DiagnosticsMessage message, long value) {
        message.bitField0 |= 4;
        message.startTimeMs_ = value;
    }

    public static void setEndTimeMs(DiagnosticsMessage message, long value) {
        message.bitField0 |= 8;
        message.endTimeMs_ = value;
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before newBuilder or parseFrom can
        // use it.
        DiagnosticsMessage generatedmessagelite = new DiagnosticsMessage();
        DEFAULT_INSTANCE = generatedmessagelite;
        GeneratedMessage.registerDefaultInstance(DiagnosticsMessage.class, generatedmessagelite);
    }
}
