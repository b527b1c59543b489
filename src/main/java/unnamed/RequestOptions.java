/*
 * Holder of a request config, a request key, a KeyUtil policy and an optional limit, assigned once
 * in the constructor and exposed through getters.
 */
package unnamed;

public final class RequestOptions extends BaseOptions {
    public final RequestConfig config;
    public final RequestKey kind;
    public final KeyUtil policy;
    /**
     * Boxed, so the limit may be null.
     */
    public final Integer limit;

    public RequestOptions(RequestConfig requestConfig, RequestKey requestKey, KeyUtil keyUtil, Integer num, RequestOptionsMarker marker) {
        this.config = requestConfig;
        this.kind = requestKey;
        this.policy = keyUtil;
        this.limit = num;
    }

    /**
     * Starts a new RequestOptionsBuilder.
     */
    public static RequestOptionsBuilder builder() {
        return new RequestOptionsBuilder(null);
    }

    public final RequestConfig getConfig() {
        return this.config;
    }

    public final RequestKey getPolicy() {
        return this.kind;
    }

    public final KeyUtil getKind() {
        return this.policy;
    }

    public final Integer getLimit() {
        return this.limit;
    }
}
