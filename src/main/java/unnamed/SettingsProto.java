/*
 * Protocol-buffer style message whose behaviour is routed through dynamicMethod. The runtime names
 * an operation by MessageMethod ordinal and gets back an initialization flag, message info, a new
 * instance, a builder, the shared default or the parser. The default instance is created once and
 * registered with GeneratedMessage3 in the static initializer, while the parser is created lazily.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage3 implements MessageLite {
    private static volatile MessageParser PARSER;
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bitField0;
    private FirstMessage firstMessage;
    private StringFieldsMessage secondMessage;

    static {
        GeneratedMessage3.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessage3
    public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
        MessageMethod messageMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatch uses ordinals, so the order of the MessageMethod constants must match these
        // cases. Ordinal 0 always answers 1, and ordinal 1 returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: the volatile PARSER is read without the lock
                // first, then read again under the class lock, so only one DefaultInstanceParser
                // is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger10.unsupportedOperation();
                return null;
        }
    }
}
