/*
 * Defines a message type with a string field and a list field, both starting empty. Its shared
 * default instance is registered with GeneratedMessage3 when the class loads. dynamicMethod
 * switches on the MessageMethod ordinal and, depending on the case, returns a fixed byte, null,
 * message info, a fresh Config2, a ScreenViewModel, the default instance or a lazily built parser.
 */
package unnamed;

public final class Config2 extends GeneratedMessage3 implements gjx {
    /**
     * Volatile so that a parser published inside the locked branch of dynamicMethod is seen fully
     * built by threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;
    private static final Config2 DEFAULT_INSTANCE = new Config2();
    private String title_ = "";
    private ProtoList items_ = GeneratedMessage3.emptyProtoList();

    static {
        GeneratedMessage3.registerDefaultInstance(Config2.class, DEFAULT_INSTANCE);
    }

    public static Config2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod, Object obj, Object obj2) {
        MessageParser messageParser;
        switch (messageMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ebx.class});
            case 3:
                return new Config2();
            case 4:
                return new ScreenViewModel(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is read once without the lock and again inside
                // it, so threads racing here create only one DefaultInstanceParser.
                MessageParser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (Config2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            MessageParser messageParser3 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser3;
                            return messageParser3;
                        }
                    }
                    return messageParser;
                }
                return messageParser2;
            default:
                // Any ordinal outside 0 to 6 is reported and answered with null.
                Logger10.reportUnsupported();
                return null;
        }
    }

    public static Config2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
