/*
 * Message type with a size count and several millisecond time fields, plus one shared default
 * instance created and registered when the class loads. dispatch answers numbered requests with a
 * byte flag, layout info built from the default instance, a fresh instance, a new
 * CounterProtoBuilder, or the shared default.
 */
package unnamed;

public final class CounterProto extends GeneratedMessage2 implements CoreModuleContract {
    private static final CounterProto defaultInstance;
    private int sizeCount_;
    private long startTimeMillis_;
    private long endTimeMillis_;
    private long elapsedMillis_;
    private long firstSeenMillis_;
    private long lastSeenMillis_;

    static {
        CounterProto entry = new CounterProto();
        defaultInstance = entry;
        registerDefault(CounterProto.class, entry);
    }

    public static CounterProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int method, Object arg, Object extra) {
        // Requests are numbered from one, so request 3 reaches case 2 and request 6 reaches case
        // 5. Values with no case leave the switch.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return buildMessageInfo(CounterProto.defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new CounterProto();
            }
            case 4: {
                return new CounterProtoBuilder(null);
            }
            case 5: {
                return CounterProto.defaultInstance;
            }
        }

        throw null;
    }
}
