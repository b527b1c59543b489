/*
 * Implements the class graph's resolver by passing the held registry and the given Kotlin class to
 * TypeUtils.resolve.
 */
package unnamed;

import kotlin.reflect.KClass;

public class ClassIterableResolver implements ClassGraph.Resolver {
    public final ClassRegistry registry;

    public ClassIterableResolver(ClassRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Iterable resolveIterable(Object kClass) {
        return TypeUtils.resolve(this.registry, (KClass) kClass);
    }
}
