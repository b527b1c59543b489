/*
 * Builds a ResponseTransformer for OkHttp outcomes: b wraps a received okhttp3.Response in a
 * Response, while a never returns and instead throws a NetworkRequestException built around the
 * failure.
 */
package unnamed;

import com.jalvivik.core.networking.Response;
import com.jalvivik.core.networking.handlers.ResponseTransformer;

import okhttp3.Request;

public abstract class ResponseTransformerFactory {
    public static final ResponseTransformer responseTransformer() {
        return new ResponseTransformer() {
            @Override
            public Response a(Throwable apiResponse, Request okhttpRequest) {
                try {
                    throw new NetworkRequestException(null, apiResponse, 1, null);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Response b(okhttp3.Response okhttpResponse) {
                return new Response(okhttpResponse, null, 2, null);
            }

            // Rethrows the throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so any Throwable, checked ones included,
                // leaves unchanged without a throws clause at the call site.
                throw (T) thrown;
            }
        };
    }
}
