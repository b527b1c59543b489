/*
 * Adapts NullabilityAnnotationResolver.resolveAndCache to a Kotlin Function1 by casting the
 * argument to ClassId and delegating.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class InvokeBridge implements Function1 {
    public final NullabilityAnnotationResolver resolver;

    public InvokeBridge(NullabilityAnnotationResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object classId) {
        return NullabilityAnnotationResolver.resolveAndCache(resolver, (ClassId) classId);
    }
}
