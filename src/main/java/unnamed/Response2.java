/*
 * Holds the outcome of a request: either a result with its cache entry, or a ResponseError.
 * isSuccess is true exactly when the error is null, so fromError(null) gives a response that
 * counts as successful but has a null result. delivered starts false and is a public mutable flag.
 * The two listener interfaces declare one callback for each outcome.
 */
package unnamed;

public class Response2<T> {

    public boolean delivered;
    public final m24.a cacheEntry;
    public final Object result;
    public final ResponseError error;

    public interface ErrorListener {
        void onError(ResponseError error);
    }

    public interface SuccessListener {
        void onSuccess(Object response);
    }

    public static Response2 fromError(ResponseError error) {
        return new Response2(error);
    }

    public static Response2 fromValue(Object result, m24.a cacheEntry) {
        return new Response2(result, cacheEntry);
    }

    public boolean isSuccess() {
        return this.error == null;
    }

    public Response2(Object result, m24.a cacheEntry) {
        this.delivered = false;
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response2(ResponseError error) {
        this.delivered = false;
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
