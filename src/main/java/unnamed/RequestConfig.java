/*
 * A generated message type with a bit field and three defaulted fields. One default instance is
 * registered with GeneratedMessage in the static block. dynamicMethod answers the runtime's
 * numbered requests for the initialized flag, the message info, new instances, builders and the
 * default instance.
 */
package unnamed;

public final class RequestConfig extends GeneratedMessage implements MessageInterface {
    private static final RequestConfig DEFAULT_INSTANCE = new RequestConfig();
    private int bitField0_;
    /**
     * Field defaults: lastSentTime starts at -1, and both millisecond fields start at 1000.
     */
    private long lastSentTime_ = -1;
    private int intervalMillis_ = 1000;
    private int timeoutMillis_ = 1000;

    static {
        GeneratedMessage.registerDefaultInstance(RequestConfig.class, DEFAULT_INSTANCE);
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The code is shifted down by one. Code 1 returns byte 1, 3 builds the message info, 4 a
        // new message, 5 a builder and 6 the default instance, while code 2 and any other code
        // give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                EnumValueVerifier verifier;
                // The same ModeVerifier instance sits at positions 3 and 5 of the object array.
                Object[] objects = {"", "", "", verifier = ModeVerifier.INSTANCE, "", verifier};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RequestConfig();
            case 4:
                return new RequestConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
