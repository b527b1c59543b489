/*
 * Builds the ordered parameter list for a callable. The order is an outer-class parameter for
 * inner-class members, then context parameters, then an extension receiver, then value parameters,
 * and each BoundParameter takes its list position as its index. With top-level support on, a
 * non-member in a class container that is not a top-level function is rejected with null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.KClass;

public abstract class ParameterListBuilder {
    public static final List buildParameterList(CallableEntity descriptor, List contextParameters, TypeNode receiverType, List valueParameters, EntityScope childOffset, boolean supportToplevelFunctions) {
        List result = Lists.newMutableList();
        // When supportToplevelFunctions is false, only value parameters are added and indexes
        // start at 0.
        if (supportToplevelFunctions) {
            EntityContainer container = descriptor.getContainer();
            if (container instanceof ClassContainer) {
                if (CallableTraits.isMember(descriptor)) {
                    if (((ClassContainer)container).isInner()) {
                        // an inner class member also receives the enclosing class
                        Class declaringClass = JvmClassMapping.javaClassOf((KClass)container).getDeclaringClass();
                        KClass outerClass = JvmClassMapping.kotlinClassOf(declaringClass);
                        result.add(new SingleTypeParameter(descriptor, outerClass));
                    }
                } else if (!isSupportedCallable(descriptor)) {
                    ContextGuard.fail("Only top-level callables are supported for now: ", descriptor);
                    // If ContextGuard.fail returns, the caller gets null instead of a list.
                    return null;
                }
            }
            for (ParameterNode parameter : (List<ParameterNode>)contextParameters) {
                // result.size() is read before each add, so indexes run on across all kinds; e.g.
                // an inner member with one context parameter and a receiver puts the context at 1
                // and the receiver at 2.
                result.add(new BoundParameter(descriptor, parameter, result.size(), ParameterKind.Kind.CONTEXT, childOffset));
            }
            if (receiverType != null) {
                // The receiver has no ParameterNode of its own, so one is built under the reserved
                // receiver name and given receiverType.
                String receiverName = ReservedNames.RECEIVER.asText();
                ParameterNode receiver = new ParameterNode(Objects.requireNonNull(receiverName));
                receiver.setType(receiverType);
                result.add(new BoundParameter(descriptor, receiver, result.size(), ParameterKind.Kind.EXTENSION_RECEIVER, childOffset));
            }
        }
        for (ParameterNode parameter : (List<ParameterNode>)valueParameters) {
            result.add(new BoundParameter(descriptor, parameter, result.size(), ParameterKind.Kind.VALUE, childOffset));
        }
        return Lists.unwrap(result);
    }

    public static final boolean isSupportedCallable(CallableEntity descriptor) {
        // Only FunctionEntity instances that are top-level qualify.
        return descriptor instanceof FunctionEntity && CallableScopes.isTopLevel((ScopedEntity)descriptor);
    }
}
