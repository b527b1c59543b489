package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the experiments token (`NetworkModule`'s `X-Experiments-Token`): each request carries the
 * token the [experiments] provider gives under the header [name]; without a token the request goes
 * out unchanged.
 */
class TokenHeaderInterceptor(private val experiments: ExperimentsProvider, private val name: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = experiments.fetchExperiments().blockingGet().token
        val request = chain.request()
        return chain.proceed(if (token.isEmpty()) request else request.newBuilder().header(name, token).build())
    }
}
