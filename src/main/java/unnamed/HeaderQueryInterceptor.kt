package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * A network interceptor that appends general query parameters to a HTTP request
 *
 * @param headerMap key-value pair of HTTP headers to be added to all outgoing requests
 * @param queryParameters key-value pair of decoded query parameters to be added to all outgoing requests
 * @param encodedQueryParameters  key-value pair of encoded query parameters to be added to all outgoing requests
 */
class HeaderQueryInterceptor(
    private val headerMap: Map<String, String> = mutableMapOf<String, String>(),
    val queryParameters: MutableMap<String, String> = mutableMapOf<String, String>(),
    private val encodedQueryParameters: Map<String, String> = mutableMapOf<String, String>()
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With all three maps empty, the request goes through unchanged and no builder is made.
        val request: Request = if (queryParameters.isNotEmpty() || encodedQueryParameters.isNotEmpty() || headerMap.isNotEmpty()) {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.applyQueryParameters(chain)
            requestBuilder.addHeaders()
            requestBuilder.build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    private fun Request.Builder.addHeaders() {
        // addHeader appends, so a header already on the request with the same name ends up with
        // two values.
        headerMap.forEach { (name, value) ->
            addHeader(name, value)
        }
    }

    private fun Request.Builder.applyQueryParameters(
        chain: Interceptor.Chain
    ) {
        if (queryParameters.isEmpty() && encodedQueryParameters.isEmpty()) {
            return
        }
        // Parameters are appended, not replaced. Decoded values are encoded here; encoded values
        // are used as given, and they go after the decoded ones.
        val url = chain.request().url.newBuilder().apply {
            queryParameters.forEach { entry ->
                addQueryParameter(entry.key, entry.value)
            }
            encodedQueryParameters.forEach { entry ->
                addEncodedQueryParameter(entry.key, entry.value)
            }
        }.build()
        url(url)
    }
}
