/*
 * Singleton MessageInfoProvider for classes that extend GeneratedMessage2. It takes the class's
 * default instance and calls its dynamicMethod with selector 3 to obtain a MessageInfo.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoProvider {

    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }


    @Override
    public final MessageInfo messageInfoFor(final Class<?> clazz) {
        if (!GeneratedMessage2.class.isAssignableFrom(clazz)) {
            // Unsupported classes go to Preconditions6.fail; if that call returns, the method
            // returns null.
            Preconditions6.fail("Unsupported message type: ".concat(clazz.getName()));
            return null;
        }

        // Any exception from the cast, the default-instance lookup or dynamicMethod is logged and
        // turned into null, so callers must handle a null result.
        try {
            Class<? extends GeneratedMessage2> generatedClass = clazz.asSubclass(GeneratedMessage2.class);

            return (MessageInfo) GeneratedMessage2.defaultInstanceOf(generatedClass)
                    .dynamicMethod(3, null, null);

        } catch (Exception e) {
            Logger.error("Unable to get message info for ".concat(clazz.getName()), e);
            return null;
        }
    }

    @Override
    public final boolean isMessageType(final Class<?> clazz) {
        // Uses the same test as the guard in messageInfoFor, so callers can check support before
        // asking.
        return GeneratedMessage2.class.isAssignableFrom(clazz);
    }
}
