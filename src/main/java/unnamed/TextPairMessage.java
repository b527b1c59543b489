/*
 * A message type with two string fields that start empty; each setter records in a presence bit
 * mask which field was set. One default instance is created and registered when the class loads,
 * and newBuilder creates builders from it. dynamicMethod dispatches on an operation code to return
 * a byte, message info, a new instance, a new builder or the default instance.
 */
package unnamed;

public final class TextPairMessage extends GeneratedMessage2 implements DynamicMessage2 {
    private int presenceFlags;
    private String primaryText_ = "";
    private String secondaryText_ = "";

    public static void setPrimaryText(TextPairMessage instance, String value) {
        value.getClass();
        // Bit 1 marks the primary text as set and bit 2 the secondary, so setting both leaves
        // presenceFlags at 3.
        instance.presenceFlags |= 1;
        instance.primaryText_ = value;
    }

    public static void setSecondaryText(TextPairMessage instance, String value) {
        value.getClass();
        instance.presenceFlags |= 2;
        instance.secondaryText_ = value;
    }

    public static TextPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The code is shifted down by one: code 1 returns byte 1, code 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance. Code 2 and codes outside 1 to 6 throw
        // a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage2.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", ""});
            case 3:
                return new TextPairMessage();
            case 4:
                return new TextPairMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    private static final TextPairMessage DEFAULT_INSTANCE;

    static {
        TextPairMessage textPairMessage = new TextPairMessage();
        DEFAULT_INSTANCE = textPairMessage;
        GeneratedMessage2.registerDefaultInstance(TextPairMessage.class, textPairMessage);
    }

    public static TextPairMessageBuilder newBuilder() {
        return (TextPairMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
