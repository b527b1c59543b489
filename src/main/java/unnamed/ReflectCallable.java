/*
 * Adds value, argument-copy, container, parameter and two signature accessors on top of Kotlin's
 * KCallable.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KCallable;

public interface ReflectCallable extends KCallable, Annotated {
    Object getValue();

    Object[] copyArguments() throws CloneNotSupportedException;

    CallableContainer getContainer();

    List getValueParameters();

    CallSignature getSignature();

    CallSignature getBaseSignature();
}
