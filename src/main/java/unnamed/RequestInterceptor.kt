package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Asks the analytics server to keep the connection open for the batches that follow. */
class RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Connection", "Keep-Alive").build())
}
