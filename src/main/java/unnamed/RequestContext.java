/*
 * Immutable record of one request: its value, key, config, spec, retry count, tag and callback.
 * Neither the key nor the callback has an instance getter, so the key is read through the static
 * sessionOf and the callback through its public field.
 */
package unnamed;

public final class RequestContext {
    public final int retryCount;
    public final Object value;
    public final RequestSpec spec;
    public final RequestKey session;
    public final RequestConfig4 config;
    public final String tag;
    public final PrimitiveInput callback;

    /**
     * The last argument is accepted but not stored.
     */
    public RequestContext(Object value, RequestKey session, RequestConfig4 config, RequestSpec spec, int retryCount, String tag, PrimitiveInput callback, RequestBuilderArgs _defaultArgs) {
        this.value = value;
        this.session = session;
        this.config = config;
        this.spec = spec;
        this.retryCount = retryCount;
        this.tag = tag;
        this.callback = callback;
    }

    public static RequestKey sessionOf(RequestContext requestContext) {
        return requestContext.session;

    }
    public final int getRetryCount() {
        return this.retryCount;
    }
    public final RequestConfig4 getConfig() {
        return this.config;
    }
    public final RequestSpec getSpec() {
        return this.spec;
    }
    public final Object getValue() {
        return this.value;
    }
    public final String getTag() {
        return this.tag;
    }
}
