/*
 * Response interceptor for conditional requests. onRequest passes its first argument through
 * unchanged. onResponse turns a 304 into a copy of that response whose headers are merged from the
 * cached response and the 304; any other response is returned unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class NotModifiedResponseHandler implements ResponseInterceptor {
    @Override
    public Object onRequest(NetworkResponse3 _unused1, HttpRequest _unused2, HttpRequestMeta _unused4, Continuation _unused3) {
        return new ResponseInterceptor.RequestResult(_unused1);
    }

    @Override
    public Object onResponse(NetworkResponse3 cachedResponse, HttpRequest _unused, NetworkResponse3 response, HttpRequestMeta _unused1, Continuation __unused2) {
        // Without a cached response, a 304 is returned as it is.
        if (response.getCode() == 304 && cachedResponse != null) {
            NetworkHeaders mergedHeaders = CacheHeaderMerger.merge(cachedResponse.getHeaders(), response.getHeaders());
            NetworkResponse3 replacementResponse = NetworkResponse3.copy(response,0,0L,0L, mergedHeaders,null,null,39,null);
            return new ResponseInterceptor.ResponseResult(replacementResponse);
        }
        return new ResponseInterceptor.ResponseResult(response);
    }
}
