/*
 * Creates KeyPrimitive objects from the payload bytes of a ConfigMessage14; any other message type
 * fails the cast.
 */
package unnamed;

public final class KeyPrimitiveManager extends KeyManagerBase {
    public KeyPrimitiveManager(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(MessageInterface message) {
        ConfigMessage14 keyMessage = (ConfigMessage14) message;
        return new KeyPrimitive(keyMessage.getPayload().toByteArray());
    }
}
