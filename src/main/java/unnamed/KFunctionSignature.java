/*
 * Combines Kotlin's KFunction with descriptor and callable types, adding infix, signature and
 * parameters.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.KFunction;

public interface KFunctionSignature extends ReflectDescriptor, KFunction, ReflectCallable {
   boolean isInfix();

   String getSignature();

   Collection getParameterSet();
}
