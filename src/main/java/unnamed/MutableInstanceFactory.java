/*
 * Creates a mutable instance by having the given ProtoMessage run its NEW_MUTABLE_INSTANCE method.
 */
package unnamed;

public final class MutableInstanceFactory implements MutableInstanceCreator {
    @Override
    public Object createMutable(Object message) {
        return ((ProtoMessage) message).invokeMethod(ProtoMessage.Method.NEW_MUTABLE_INSTANCE);
    }
}
