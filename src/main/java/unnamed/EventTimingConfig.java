/*
 * A GeneratedLiteMessage subclass holding event times in milliseconds and two index fields, with a
 * shared default instance registered when the class loads. Each static setter writes one field and
 * sets that field's presence bit in bitField0. newBuilder starts a builder from the default
 * instance, and dynamicMethod answers the runtime's numbered requests for the schema, new
 * instances, builders and the default instance.
 */
package unnamed;

public final class EventTimingConfig extends GeneratedLiteMessage implements MessageInterface {
    private static final EventTimingConfig DEFAULT_INSTANCE;
    /**
     * Presence bits, one per field: 0x1 to 0x20 for the first to sixth times, 0x40 for
     * sampleRateIndex, 0x80 to 0x200 for the seventh to ninth, 0x400 for bufferSizeIndex, and
     * 0x800 to 0x40000 for the tenth to seventeenth.
     */
    private int bitField0;
    private long eighthEventMillis = -1;
    private long eleventhEventMillis = -1;
    private long fifteenthEventMillis;
    private long fifthEventMillis = -1;
    private long firstEventMillis = -1;
    private long fourteenthEventMillis;
    private long fourthEventMillis = -1;
    private long ninthEventMillis = -1;
    private long secondEventMillis = -1;
    private int sampleRateIndex = 1000;
    private long seventeenthEventMillis = -1;
    private long seventhEventMillis = -1;
    private long sixteenthEventMillis = -1;
    private long sixthEventMillis = -1;
    private long tenthEventMillis = -1;
    private long thirdEventMillis = -1;
    private long thirteenthEventMillis = -1;
    private long twelfthEventMillis = -1;
    private int bufferSizeIndex = 1000;
    private long eighteenthEventMillis = -1;
    private long nineteenthEventMillis = -1;

    static {
        DEFAULT_INSTANCE = new EventTimingConfig();
        GeneratedLiteMessage.registerDefaultInstance(EventTimingConfig.class, DEFAULT_INSTANCE);
    }

    public static EventTimingConfigBuilder newBuilder() {
        return (EventTimingConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventTimingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets bit 0x1 and the value; each setter below works the same way with its own bit from the
     * bitField0 layout.
     */
    public static void setFirstEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000001;
        config.firstEventMillis = j;
    }

    public static void setSecondEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000002;
        config.secondEventMillis = j;
    }

    public static void setThirdEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000004;
        config.thirdEventMillis = j;
    }

    public static void setFourthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000008;
        config.fourthEventMillis = j;
    }

    /**
     * Clears only the 0x8 bit, since -0x9 has every bit set except 0x8, and puts the field back to
     * its initial -1; for example bitField0 0x0F becomes 0x07.
     */
    public static void clearFourthEventMillis(EventTimingConfig config) {
        config.bitField0 &= -0x00000009;
        config.fourthEventMillis = -1L;
    }

    public static void setFifthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000010;
        config.fifthEventMillis = j;
    }

    public static void setSixthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000020;
        config.sixthEventMillis = j;
    }

    /**
     * Uses 0x80, not 0x40, because 0x40 belongs to sampleRateIndex.
     */
    public static void setSeventhEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000080;
        config.seventhEventMillis = j;
    }

    public static void setEighthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000100;
        config.eighthEventMillis = j;
    }

    public static void setNinthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000200;
        config.ninthEventMillis = j;
    }

    /**
     * Jumps from 0x200 to 0x800 because 0x400 belongs to bufferSizeIndex.
     */
    public static void setTenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00000800;
        config.tenthEventMillis = j;
    }

    public static void setEleventhEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00001000;
        config.eleventhEventMillis = j;
    }

    public static void setTwelfthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00002000;
        config.twelfthEventMillis = j;
    }

    public static void setThirteenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00004000;
        config.thirteenthEventMillis = j;
    }

    public static void setFourteenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00008000;
        config.fourteenthEventMillis = j;
    }

    public static void setFifteenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00010000;
        config.fifteenthEventMillis = j;
    }

    public static void setSixteenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00020000;
        config.sixteenthEventMillis = j;
    }

    public static void setSeventeenthEventMillis(EventTimingConfig config, long j) {
        config.bitField0 |= 0x00040000;
        config.seventeenthEventMillis = j;
    }

    // Stored as the enum number minus one.
    public static void setSampleRateIndex(EventTimingConfig config, int i) {
        // Passing 3 stores 2; the 0x40 presence bit is set whatever the value.
        config.sampleRateIndex = i - 1;
        config.bitField0 |= 0x00000040;
    }

    public static void setBufferSizeIndex(EventTimingConfig config, int i) {
        // Same offset as sampleRateIndex: passing 1 stores 0, with presence bit 0x400.
        config.bufferSizeIndex = i - 1;
        config.bitField0 |= 0x00000400;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The request number is shifted down by one, so the branches below handle requests 1, 3,
        // 4, 5 and 6; request 2 and any other number return null.
        int methodToInvoke2 = methodToInvoke - 1;
        if (methodToInvoke2 == 0) {
            // Returns 1 as a byte for this request without checking any field.
            return (byte) 1;
        }
        if (methodToInvoke2 != 2) {
            if (methodToInvoke2 == 3) {
                return new EventTimingConfig();
            }
            if (methodToInvoke2 == 4) {
                return new EventTimingConfigBuilder(null);
            }
            if (methodToInvoke2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // Schema entries passed with the default instance to newMessageInfo; the two
        // EventTimingEnumVerifier entries sit at positions 8 and 13 of the array.
        Object[] objectArr = {"", "", "", "", "", "", "", "", EventTimingEnumVerifier.INSTANCE, "", "", "", "", EventTimingEnumVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
        return GeneratedLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArr);
    }
}
