/*
 * Two lookups through a ResponseResolver, one keyed by a ClassKey and one by a SearchInput, each
 * with a RequestContext. Both return the result's payloadOrNull, or null when the resolver itself
 * returns no result.
 */
package unnamed;

public abstract class ResolversKt {
    public static final BinaryClass resolveByClassKey(ResponseResolver analyticsRegistry, ClassKey capability, RequestContext completionCallback) {
        ResponseResolver.ResolveResult it = analyticsRegistry.resolveFromResponse(capability, completionCallback);
        if (it != null) {
            return it.payloadOrNull();
        }
        return null;
    }

    public static final BinaryClass resolveByInput(ResponseResolver analyticsUtils, SearchInput userSession, RequestContext userConfig) {
        ResponseResolver.ResolveResult it = analyticsUtils.resolveFromRequest(userSession, userConfig);
        if (it != null) {
            return it.payloadOrNull();
        }
        return null;
    }
}
