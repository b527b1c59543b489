/*
 * Answers requests for nullability annotation state from a fixed map. provide sends each non-null
 * request through the function returned by DefaultScope.memoize over an InvokeBridge of this
 * resolver. resolve and resolveState do the direct NullabilityLookup.lookup against
 * annotationStates.
 */
package unnamed;

import java.util.Map;

public final class NullabilityAnnotationResolver implements Provider4 {
    public final Map annotationStates;
    public final DefaultScope memoizer;
    public final ResolverFunction resolver;

    public NullabilityAnnotationResolver(Map annotationStates) {
        annotationStates.getClass();
        this.annotationStates = annotationStates;
        DefaultScope memoizer = new DefaultScope("Java nullability annotation states");
        this.memoizer = memoizer;
        InvokeBridge resolverFunction = new InvokeBridge(this);
        // The wrapped function is made once per resolver and reused by every provide call.
        ResolverFunction memoized = memoizer.memoize(resolverFunction);
        memoized.getClass();
        this.resolver = memoized;
    }

    public static Object resolve(NullabilityAnnotationResolver resolver, a6b request) {
        return resolveState(resolver, request);
    }

    public static final Object resolveState(NullabilityAnnotationResolver resolver, a6b request) {
        request.getClass();
        return NullabilityLookup.lookup(request, resolver.annotationStates);
    }

    @Override
    public Object provide(a6b request) {
        request.getClass();
        return resolver.invoke(request);
    }
}
