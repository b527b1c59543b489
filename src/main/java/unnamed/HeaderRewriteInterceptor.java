/*
 * Asks a rewriter, by the full request URL, for one header to set, then lets the request proceed.
 * With no rewrite the request passes unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderRewriteInterceptor implements Interceptor {

    public final AuthProvider2 headerRewriter;

    public HeaderRewriteInterceptor(AuthProvider2 headerRewriter) {
        this.headerRewriter = headerRewriter;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HeaderRewrite requestOverride = this.headerRewriter.rewrite(request.url().toString());
        if (requestOverride != null) {
            // removeHeader then addHeader leaves exactly one value under the name; for example,
            // two existing values of that header become the single new one.
            Request modifiedRequest = request.newBuilder().removeHeader(requestOverride.getName()).addHeader(requestOverride.getName(), requestOverride.getValue()).build();
            if (modifiedRequest != null) {
                request = modifiedRequest;
            }
        }

        return chain.proceed(request);
    }

}
