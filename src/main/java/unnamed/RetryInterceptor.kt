package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Tries an analytics request again when it fails to go through, up to [maxAttempts] times in all. */
class RetryInterceptor(private val maxAttempts: Int = 3) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= maxAttempts) throw e
                attempt++
            }
        }
    }
}
