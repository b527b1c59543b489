/*
 * Holds three typed RequestExtras keys, plus static accessors that read them from a request or
 * write the body key into a builder.
 */
package unnamed;

public abstract class RequestKeys {
    public static final RequestExtras.Key bodyKey;
    public static final RequestExtras.Key headerKey;
    public static final RequestExtras.Key methodKey;

    static {
        // Each key is built with an initial value: GET for the method key, NetworkHeaders.EMPTY
        // for the body key and null for the header key.
        methodKey = new RequestExtras.Key("GET");
        bodyKey = new RequestExtras.Key(NetworkHeaders.EMPTY);
        headerKey = new RequestExtras.Key(null);
    }

    /**
     * Passes the value stored under headerKey to Checks.verify, then returns null in every case.
     */
    public static final RequestBody requireNoError(HttpRequestMeta request) {
        Checks.verify(RequestExtrasAccess.get(request, headerKey));
        return null;
    }

    public static final NetworkHeaders getHeaders(HttpRequestMeta request) {
        // Reads bodyKey, the same key withBody writes, and casts its value to NetworkHeaders.
        return (NetworkHeaders)RequestExtrasAccess.get(request, bodyKey);
    }

    public static final String getMethod(HttpRequestMeta request) {
        return (String)RequestExtrasAccess.get(request, methodKey);
    }

    public static final ContentSource2.Builder withBody(ContentSource2.Builder builderWithBody, NetworkHeaders body) {
        builderWithBody.extras().put(bodyKey, body);
        return builderWithBody;
    }
}
