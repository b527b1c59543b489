/*
 * Kotlin property reference with no bound receiver, whose get and set go through the reflected
 * getter and setter calls.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ContainerPropertyReference extends PropertyReferenceBase {
    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @Override
    public void set(Object thisRef, Object value) {
        getSetter().call(thisRef, value);
    }

    public ContainerPropertyReference(KDeclarationContainer container, String name, String signature) {
        // The container must be a ClassContainer for this cast to succeed. flags becomes 1 when
        // the container is not a KClass and 0 when it is.
        super(ReceiverConstants.NO_RECEIVER, ((ClassContainer) container).getJClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
    }

    public ContainerPropertyReference(Class jClass, String name, String signature, int flags) {
        super(ReceiverConstants.NO_RECEIVER, jClass, name, signature, flags);
    }
}
