/*
 * Protobuf-lite message holding an int flags field and a ByteString value, built and parsed
 * through one shared default instance that is registered when the class loads. The static setters
 * write the fields of the passed message directly.
 */
package unnamed;

public final class KeyMessage extends GeneratedMessageLite
implements MessageInterface {
    private static final KeyMessage DEFAULT_INSTANCE;
    private int flags_;
    private ByteString value_ = ByteString.EMPTY;

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessage parseFrom(ByteString value, ExtensionRegistryLite registry) {
        return (KeyMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, registry);
    }

    // The passed value is ignored; the field is always reset to 0.
    public static void clearFlags(KeyMessage message, int flags) {
        message.flags_ = 0;
    }

    public static void setValue(KeyMessage message, ByteString value) {
        message.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        // Dispatches on the protobuf-lite method code minus one, so code 1 maps to case 0; codes
        // with no case, such as 2, return null.
        switch (n - 1) {
            case 0: {
                // Code 1 yields the constant byte 1, whatever the field values are.
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new KeyMessage();
            }
            case 4: {
                return new KeyMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final ByteString getValue() {
        return this.value_;
    }

    static {
        // The default instance has to exist before registration, so that parseFrom, newBuilder and
        // getDefaultInstance can use it from the start.
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, keyMessage);
    }
}
