/*
 * Lite protobuf message with one integer field and no further content. A default instance is
 * registered with the base class at class load, and dynamicMethod answers the runtime's generic
 * requests by number.
 */
package unnamed;

public final class ProtoMessage6 extends BaseLiteMessage implements MessageInterface {

    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();

    private int flags;

    static {
        // Registration happens in the static initializer so lookups by class can find the default
        // instance before any message is parsed.
        BaseLiteMessage.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage6 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches the generated-message operations by their index.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 1 returns the initialization marker 1, 3 the message info, 4 a
        // new instance, 5 a new builder and 6 the default instance; any other value, including 2,
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return BaseLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessage6Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final int getFlags() {
        return flags;
    }
}
