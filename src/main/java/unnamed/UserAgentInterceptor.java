/*
 * OkHttp interceptor that gives every outgoing request the User-Agent string fixed at
 * construction. It passes the rewritten request down the chain and returns the response untouched.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor
implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    // Replaces any existing User-Agent header with the configured one.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The header is removed first because addHeader appends, so the request ends up with
        // exactly one User-Agent value.
        Request.Builder clearedBuilder = builder.removeHeader("User-Agent");
        Request.Builder agentBuilder = clearedBuilder.addHeader("User-Agent", this.userAgent);
        Request updatedRequest = agentBuilder.build();
        Response response = chain.proceed(updatedRequest);
        return response;
    }
}
