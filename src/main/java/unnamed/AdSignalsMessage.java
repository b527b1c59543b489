/*
 * Defines a protocol-buffer-style message with eight long fields, each starting at -1, and an int
 * bitmask in zzc that records which fields have been set. Static setters write a field and set its
 * bit. A single default instance is built and registered in the static initializer. newBuilder,
 * getDefaultInstance and dynamicMethod all work from that instance, and dynamicMethod also creates
 * one shared parser lazily.
 */
package unnamed;

public final class AdSignalsMessage extends GeneratedMessage3 implements MessageOrBuilder {

    public static TimingBuilder newBuilder() {
        // The cast assumes the default instance's createBuilder returns a TimingBuilder.
        return (TimingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter ORs its bit into zzc instead of assigning it, so earlier bits survive: setting
     * start then first leaves zzc at 0x5.
     */
    public static void setStartTimeMicros(AdSignalsMessage adSignalsMessage, long j) {
        adSignalsMessage.zzc |= 0x00000001;
        adSignalsMessage.zzd = j;
    }

    public static void setFirstTimeMicros(AdSignalsMessage adSignalsMessage, long j) {
        adSignalsMessage.zzc |= 0x00000004;
        adSignalsMessage.zzf = j;
    }

    public static void setSecondTimeMicros(AdSignalsMessage adSignalsMessage, long j) {
        adSignalsMessage.zzc |= 0x00000008;
        adSignalsMessage.zzg = j;
    }

    public static void setThirdTimeMicros(AdSignalsMessage adSignalsMessage, long j) {
        adSignalsMessage.zzc |= 0x00000010;
        adSignalsMessage.zzh = j;
    }

    public static void setFourthTimeMicros(AdSignalsMessage adSignalsMessage, long j) {
        adSignalsMessage.zzc |= 0x00000020;
        adSignalsMessage.zzi = j;
    }

    private static final AdSignalsMessage DEFAULT_INSTANCE;

    static {
        AdSignalsMessage messageLite = new AdSignalsMessage();
        DEFAULT_INSTANCE = messageLite;
        // Registers the same object that getDefaultInstance returns, once, when the class loads.
        GeneratedMessage3.registerDefaultInstance(AdSignalsMessage.class, messageLite);
    }

    // Field names are looked up reflectively by the message schema.
    private long zzd = -1L;
    private long zze = -1L;
    private long zzf = -1L;
    private long zzg = -1L;
    private long zzh = -1L;
    private long zzi = -1L;
    private long zzj = -1L;
    private long zzk = -1L;
    /**
     * Starts at 0, so a fresh message reports no field as set even though each long already holds
     * -1.
     */
    private int zzc;

    /**
     * Being volatile, a parser published by one thread in the locked block below is seen fully
     * built by other threads.
     */
    private static volatile MessageParser parser;

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the enum's ordinal, so the case numbers follow MessageMethod's declaration
        // order; reordering that enum changes which branch runs.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // Cases 3 and 4 return a fresh message and a fresh builder on each call, while
                // case 5 returns the shared default instance.
                return new AdSignalsMessage();
            case 4:
                return new TimingBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read avoids synchronizing once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (AdSignalsMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                // Any other ordinal goes to Logger10.fail; null is returned only if that call
                // returns.
                Logger10.fail();
                return null;
        }
    }
}
