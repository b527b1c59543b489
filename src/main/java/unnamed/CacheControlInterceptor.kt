/*
 * Rewrites outgoing OkHttp requests when analytics.isConnected() returns false, so they must be
 * answered from the cache, with stale entries accepted up to the age in pair. Otherwise requests
 * pass through unchanged.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.Pair
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor(private val analytics: Analytics, private val pair: Pair<Int, TimeUnit>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        if (analytics.isConnected()) {
            chain.proceed(chain.request())
        } else {
            // With onlyIfCached, OkHttp does not use the network, and a cache miss comes back as a
            // 504 response.
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .cacheControl(CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(pair.first, pair.second)
                        .build())
                    .build())
        }
}
